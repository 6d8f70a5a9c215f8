/*
 * Asks the server to send the verification email again, from a coroutine body that holds only the
 * address. invoke makes a fresh copy bound to the caller's continuation and runs invokeSuspend.
 * That posts a one-field multipart form to the resend_verification_email path with the app-wide
 * client and returns what ApiHelpers.executeRequest gives back.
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
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.client.api.AuthApi$resendEmail$2", f = "AuthApi.kt", l = {}, m = "invokeSuspend")
public final class ResendEmailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String email;

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "marketplace.example", "api", "resend_verification_email").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The form has the single email field; unlike the login and register forms, it sends no
        // device or account details.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("email", this.email);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request request = builder2.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

    public ResendEmailCoroutine(String str, Continuation<? super ResendEmailCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.email = str;
    }

    // create and invoke each produce a new instance carrying the same email, so a started body
    // never shares state with the instance that made it.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ResendEmailCoroutine(this.email, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ResendEmailCoroutine resendEmailCoroutine = new ResendEmailCoroutine(this.email, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return resendEmailCoroutine.invokeSuspend(unit);
    }
}
