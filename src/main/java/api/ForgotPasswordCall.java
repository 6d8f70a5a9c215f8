/*
 * Requests a password reset by posting the email, and optionally the user type, as a multipart
 * form to api/forgot-password through the shared AppConfig HTTP client. The result of
 * ApiHelpers.executeRequest is returned as it is. invoke and create build fresh instances that
 * carry the same email and user type, bound to the supplied continuation.
 */
package api;

import app.core.AppConfig;
import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.util.ApiHelpers;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.api.ForgotPasswordApi$forgotPassword$2", f = "ForgotPasswordApi.kt", l = {}, m = "invokeSuspend")
public final class ForgotPasswordCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String email;
    public final Integer userType;

    public ForgotPasswordCall(String str, Integer num, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.email = str;
        this.userType = num;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // newRequestBuilder checks the resume value first and rethrows a failure before any form
        // is built.
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "backend.example", "api", "forgot-password").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("email", this.email);
        Integer num = this.userType;
        // A null user type leaves the field out entirely rather than sending an empty value. For
        // example, userType 2 adds user_type=2.
        if (num != null) {
            builder.addFormDataPart("user_type", String.valueOf(num.intValue()));
        }
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request build = builder2.build();
        AppConfig appConfig = AppConfig.INSTANCE;
        OkHttpClient httpClient = appConfig.getHttpClient();
        return ApiHelpers.executeRequest(httpClient, build);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ForgotPasswordCall(this.email, this.userType, (kotlin.coroutines.Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new ForgotPasswordCall(this.email, this.userType, continuation);
    }
}
