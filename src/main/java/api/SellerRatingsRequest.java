/*
 * Fetches one page of reviews for a seller with a GET request. The seller id is a path segment and
 * the page is a query parameter. invoke runs a fresh copy from create that holds the same sellerId
 * and page. The built request goes to ApiHelpers.executeRequest with the client from AppConfig.
 */
package api;

import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.ProfileApi$ratings$2", f = "ProfileApi.kt", l = {}, m = "invokeSuspend")
public final class SellerRatingsRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final long sellerId;
    // Passed on unchanged; nothing here checks the range.
    public final int page;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((SellerRatingsRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SellerRatingsRequest(long sellerId, int page, Continuation<? super SellerRatingsRequest> continuation) {
        super(2, (Continuation) continuation);
        this.sellerId = sellerId;
        this.page = page;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SellerRatingsRequest(sellerId, page, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "get_seller_reviews");
        // sellerId 18 with page 2 gives a path ending in the segment "18" and the query page=2.
        // Digits read the same whether or not they are treated as encoded.
        buildHomeApiUrl.addEncodedPathSegment(String.valueOf(sellerId));
        buildHomeApiUrl.addQueryParameter("page", String.valueOf(page));
        HttpUrl build = buildHomeApiUrl.build();
        Request.Builder builder = new Request.Builder();
        builder.url(build);
        // The request has no body; both values travel in the URL.
        builder.get();
        Request buildHomeApiRequest = builder.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
