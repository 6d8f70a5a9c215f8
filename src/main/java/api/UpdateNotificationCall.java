/*
 * Saves the push-notification switch as a coroutine block. invoke clones the object through create
 * and runs invokeSuspend, which posts a one-field multipart form and returns the ResponseWrapper
 * from ApiHelpers.executeRequest. No step suspends, so the request is made inside the calling
 * coroutine.
 */
package api;

import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.ResponseWrapper;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

/**
 * Posts the user's push-notification preference as a multipart form (notify_me = "1" or "0").
 * The caller reads response.status.
 */
public final class UpdateNotificationCall extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ResponseWrapper>, Object> {

    /**
     * Fixed at construction and carried into each clone; true posts 1, false posts 0.
     */
    public final boolean enabled;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ResponseWrapper> continuation) {
        // Each call builds a fresh instance through create and runs it with Unit.
        return ((UpdateNotificationCall) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateNotificationCall(boolean enabled, Continuation<? super UpdateNotificationCall> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the flag and the new continuation carry over; the scope argument is unused.
        return (Continuation<Unit>) (Continuation) new UpdateNotificationCall(enabled, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "service.example", "api", "update_notification").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("notify_me", enabled ? "1" : "0");
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request request = builder2.build();

        // The shared client is read from AppConfig each time the block runs, not captured when the
        // object is built.
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }
}
