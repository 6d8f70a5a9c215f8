/*
 * Fetches the tag list with a single GET request that takes no arguments. create builds a fresh
 * instance on the new continuation, and invoke runs that instance's invokeSuspend. invokeSuspend
 * takes the URL from RequestBuilders and hands the request builder to RequestHeaders before
 * building it. It returns the result of ApiHelpers.executeRequest on the client from AppConfig.
 */
package api2;

import api.RequestBuilders;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.Request;

// Category.kt – getTags
//
// Builds: GET api/get_tags, with the shared request headers applied.
@DebugMetadata(f = "Category.kt", l = {}, c = "com.bravoria.client.api.Category$getTags$2", m = "invokeSuspend")
public final class CategoryTagsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {

    public CategoryTagsFetch(Continuation<? super CategoryTagsFetch> completion) {
        super(2, (Continuation) completion);
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new CategoryTagsFetch((Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((CategoryTagsFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "get_tags";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        // Nothing is appended to the returned builder, so the path ends at the last segment passed
        // here.
        HttpUrl url = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str).build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        // This must run before build(), because headers set on the builder reach the request only
        // if they are there when it is built.
        RequestHeaders.addJsonAcceptHeader(requestBuilder);
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
