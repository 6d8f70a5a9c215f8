package api2;

import api.HomeUrlBuilder;
import app.core.AppConfig;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravoria.client.api.AuthApi$resendEmail$2", f = "AuthApi.kt", l = {}, m = "invokeSuspend")
public final class ResendEmailCoroutine extends SuspendLambda implements Function2 {
    public final String email;

    @Override
    public final Object invokeSuspend(Object obj) {
        di.v_2 url = HomeUrlBuilder.buildUrl(obj, "https", "marketplace.example", "api", "resend_verification_email");
        di.y_2.a_2 builder = new di.y_2.a_2(null, 1);
        builder.d(di.y_2.f);
        builder.a("email", this.email);
        di.b0_2.a_2 builder2 = new di.b0_2.a_2();
        builder2.g(url);
        builder2.f(builder.c());
        di.b0_2 request = builder2.b();
        // Runs on the shared AppConfig client, not on a client supplied by the caller.
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

    public ResendEmailCoroutine(String str, Continuation<? super ResendEmailCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.email = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ResendEmailCoroutine(this.email, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call, started with Unit; the receiver is not used.
        ResendEmailCoroutine resendEmailCoroutine = new ResendEmailCoroutine(this.email, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return resendEmailCoroutine.invokeSuspend(unit);
    }
}
