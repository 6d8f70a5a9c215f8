/*
 * Fetches the subcategories of one category with a GET that passes the category id as a query
 * parameter. create copies the id onto the fresh instance that invoke runs. invokeSuspend builds
 * the URL from RequestBuilders and hands the request builder to RequestHeaders. It returns
 * ApiHelpers.executeRequest on the AppConfig client.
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

// Category.kt – subCategory
//
// Builds: GET api/main_service_categories?id=<categoryId>,
// with the shared request headers applied.
@DebugMetadata(f = "Category.kt", l = {}, c = "com.bravoria.client.api.Category$subCategory$2", m = "invokeSuspend")
public final class SubCategoryFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final String categoryId;

    public SubCategoryFetch(String categoryId, Continuation<? super SubCategoryFetch> completion) {
        super(2, (Continuation) completion);
        this.categoryId = categoryId;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create must pass categoryId on, because invoke runs the copy and not this instance.
        return (Continuation) new SubCategoryFetch(this.categoryId, (Continuation) completion);
    }

    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((SubCategoryFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        String str = "main_service_categories";
        String str2 = "api";
        String str3 = "marketplace.example";
        String str4 = "https";
        HttpUrl.Builder urlBuilder = RequestBuilders.newRequestBuilder(result, str4, str3, str2, str);
        // This uses the same path as the top-level category request, and only this id parameter
        // differs; category "7" gives main_service_categories?id=7.
        urlBuilder.addQueryParameter("id", this.categoryId);
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        // Called before build(), because headers set on the builder reach the request only if they
        // are there when it is built.
        RequestHeaders.addJsonAcceptHeader(requestBuilder);
        Request request = requestBuilder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
