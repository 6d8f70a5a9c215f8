/*
 * Fetches one page of an order's files with a GET request. The order id goes into the URL path and
 * the page number into a page query parameter. invoke runs a fresh copy made by create, and the
 * built request is executed through ApiHelpers.executeRequest with the client from AppConfig.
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

@DebugMetadata(c = "com.bravoria.base.api.OrderApi$getOrderFiles$2", f = "OrderApi.kt", l = {}, m = "invokeSuspend")
public final class GetOrderFilesRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final long orderId;
    // Passed through unchanged. Nothing here checks the range, so 0 or negative values reach the
    // server as written.
    public final int page;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((GetOrderFilesRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public GetOrderFilesRequest(long orderId, int page, Continuation<? super GetOrderFilesRequest> continuation) {
        super(2, (Continuation) continuation);
        this.orderId = orderId;
        this.page = page;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOrderFilesRequest(orderId, page, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "get_order_files");
        // Must come before build() so the id becomes part of the path. With orderId 42 and page 3,
        // the path gains a segment "42" after those given to newRequestBuilder, and the query
        // reads page=3.
        buildHomeApiUrl.addPathSegment(String.valueOf(orderId));
        buildHomeApiUrl.addQueryParameter("page", String.valueOf(page));
        HttpUrl build = buildHomeApiUrl.build();
        Request.Builder builder = new Request.Builder();
        builder.url(build);
        // The request has no body; the page and order id travel only in the URL.
        builder.get();
        Request buildHomeApiRequest = builder.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
