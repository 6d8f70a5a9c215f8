/*
 * Requests the details of one order with a GET request whose URL carries the order id as the
 * order_id query parameter. invoke runs a fresh copy built by create. invokeSuspend builds the URL
 * through RequestBuilders, attaches it to a bodiless GET and returns the result of
 * ApiHelpers.executeRequest with the client from AppConfig.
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

@DebugMetadata(c = "com.bravoria.base.api.OrderApi$getOrderDetails$2", f = "OrderApi.kt", l = {}, m = "invokeSuspend")
public final class GetOrderDetailsRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final long orderId;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((GetOrderDetailsRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public GetOrderDetailsRequest(long orderId, Continuation<? super GetOrderDetailsRequest> continuation) {
        super(2, (Continuation) continuation);
        // The order id is the only state, and create carries it into the copy that actually runs.
        this.orderId = orderId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOrderDetailsRequest(orderId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "order_details");
        // The id becomes query text: orderId 312 adds order_id=312 after the path that
        // newRequestBuilder produced.
        buildHomeApiUrl.addQueryParameter("order_id", String.valueOf(orderId));
        HttpUrl build = buildHomeApiUrl.build();
        Request.Builder builder = new Request.Builder();
        builder.url(build);
        // get() sets the method explicitly, and no body is attached.
        builder.get();
        Request buildHomeApiRequest = builder.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
