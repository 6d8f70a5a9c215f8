/*
 * Fetches the top-level service categories with a single GET that takes no arguments. create
 * builds a fresh instance on the new continuation, and invoke runs that instance's invokeSuspend.
 * invokeSuspend takes the URL from RequestBuilders and builds a plain GET. It returns the result
 * of ApiHelpers.executeRequest on the AppConfig client.
 */
package api2;

import api.RequestBuilders;
import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.Request;

// Category.kt – mainCategory
//
// Builds: GET api/main_service_categories
//
// Note: unlike `getTags`, the shared request headers are not applied here.
@DebugMetadata(f = "Category.kt", l = {}, c = "com.bravoria.client.api.Category$mainCategory$2", m = "invokeSuspend")
public final class MainCategoryFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {

    public MainCategoryFetch(Continuation<? super MainCategoryFetch> completion) {
        super(2, (Continuation) completion);
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new MainCategoryFetch((Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((MainCategoryFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "main_service_categories";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        // SubCategoryFetch uses this same path and adds an id query parameter; here the URL has no
        // query at all.
        HttpUrl url = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str).build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // No header helper is called here, so the request carries only the headers the builder
        // sets and any the client itself may add.
        requestBuilder.get();
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
