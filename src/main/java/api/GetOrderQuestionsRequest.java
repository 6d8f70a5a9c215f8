/*
 * Fetches the questions and answers for one order with a GET request whose last path segment is
 * the order id. invoke runs a fresh copy from create. invokeSuspend finishes the URL from
 * RequestBuilders, wraps it in a bodiless GET and returns the result of ApiHelpers.executeRequest
 * with the client from AppConfig.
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

@DebugMetadata(c = "com.bravoria.base.api.OrderApi$getOrderQuestionsAndAnswers$2", f = "OrderApi.kt", l = {}, m = "invokeSuspend")
public final class GetOrderQuestionsRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {
    
    public final long orderId;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        return ((GetOrderQuestionsRequest) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public GetOrderQuestionsRequest(long orderId, Continuation<? super GetOrderQuestionsRequest> continuation) {
        super(2, (Continuation) continuation);
        this.orderId = orderId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOrderQuestionsRequest(orderId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl.Builder buildHomeApiUrl = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "get_order_question_answers");
        // An order id of 905 appends the segment "905". Digits need no escaping, so addPathSegment
        // leaves them as they are, and no query is added.
        buildHomeApiUrl.addPathSegment(String.valueOf(orderId));
        HttpUrl build = buildHomeApiUrl.build();
        Request.Builder builder = new Request.Builder();
        builder.url(build);
        builder.get();
        Request buildHomeApiRequest = builder.build();
        
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), buildHomeApiRequest);
    }
}
