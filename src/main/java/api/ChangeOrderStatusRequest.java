/*
 * Sends a POST request that changes an order's status. The order id and an action string go as
 * multipart form fields, and the method returns what ApiHelpers.executeRequest gives back, using
 * the shared client from AppConfig. Callers run it as a coroutine block: invoke gets a fresh
 * instance through create that holds the same orderId and action, then runs invokeSuspend with
 * Unit.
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
import okhttp3.MultipartBody;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.base.api.OrderApi$changeOrderStatus$2", f = "OrderApi.kt", l = {}, m = "invokeSuspend")
public final class ChangeOrderStatusRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final long orderId;
    public final String action;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((ChangeOrderStatusRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ChangeOrderStatusRequest(long orderId, String action, Continuation<? super ChangeOrderStatusRequest> continuation) {
        // The 2 is the arity of this two-argument function: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.orderId = orderId;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Every field must be copied into the new instance. A field added to the class has to be
        // passed here too, or the run that invoke starts will not see it.
        return (Continuation<Unit>) (Continuation) new ChangeOrderStatusRequest(orderId, action, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "change_order_status").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data, so each addFormDataPart call below becomes one
        // named part.
        builder.setType(MultipartBody.FORM);
        // The id is sent as decimal text, so 1057 becomes "1057".
        builder.addFormDataPart("order_id", String.valueOf(orderId));
        builder.addFormDataPart("action", action);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(buildHomeApiUrl);
        builder2.post(builder.build());
        Request buildHomeApiRequest = builder2.build();
        
        // No network call happens before this line; all the steps above only assemble the request.
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
