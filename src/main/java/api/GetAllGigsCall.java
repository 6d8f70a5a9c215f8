/*
 * Fetches one page of a seller's gigs with a GET to api/all_gig through the shared AppConfig HTTP
 * client, and returns the result of ApiHelpers.executeRequest. The page number and the seller id
 * are fixed at construction. They are copied into each fresh instance that invoke or create makes.
 */
package api;

import app.core.AppConfig;
import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.util.ApiHelpers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.api.GigsApi$getAllGigs$2", f = "GigsApi.kt", l = {}, m = "invokeSuspend")
public final class GetAllGigsCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int page;
    public final long sellerId;

    public GetAllGigsCall(int i, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.page = i;
        this.sellerId = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder newRequestBuilder = RequestBuilders.newRequestBuilder(obj, "https", "backend.example", "api", "all_gig");
        // Both values go in as query parameters without range checks. For example, page=3 and
        // sellerId=17 give api/all_gig?page=3&seller_id=17.
        newRequestBuilder.addQueryParameter("page", String.valueOf(this.page));
        newRequestBuilder.addQueryParameter("seller_id", String.valueOf(this.sellerId));
        Request.Builder builder = new Request.Builder();
        builder.url(newRequestBuilder.build());
        builder.get();
        Request build = builder.build();
        AppConfig appConfig = AppConfig.INSTANCE;
        OkHttpClient httpClient = appConfig.getHttpClient();
        return ApiHelpers.executeRequest(httpClient, build);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored, and Unit is the resume value passed on to invokeSuspend.
        return new GetAllGigsCall(this.page, this.sellerId, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new GetAllGigsCall(this.page, this.sellerId, continuation);
    }
}
