/*
 * Sends a login request as a multipart form POST, from a coroutine body whose credentials and
 * device details are fixed at construction. invoke makes a fresh instance bound to the caller's
 * continuation and runs invokeSuspend. That builds the login URL through RequestBuilders, fills
 * the form, and returns what ApiHelpers.executeRequest gives back from the app-wide client.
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

@DebugMetadata(c = "com.bravoria.client.api.AuthApi$loginUser$2", f = "AuthApi.kt", l = {}, m = "invokeSuspend")
public final class LoginUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String email;
    public final String password;
    public final String udid;
    public final String deviceToken;
    public final String language;

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj, the value the body is started with, goes to RequestBuilders together with the
        // scheme, host and path segments; it has no other use here.
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "marketplace.example", "api", "login").build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("email", this.email);
        builder.addFormDataPart("password", this.password);
        // user_type and device_type are constants, so every login from this code sends user type 3
        // and device type android.
        builder.addFormDataPart("user_type", "3");
        builder.addFormDataPart("device_type", "android");
        builder.addFormDataPart("udid", this.udid);
        builder.addFormDataPart("device_token", this.deviceToken);
        builder.addFormDataPart("language", this.language);
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request request = builder2.build();
        return ApiHelpers.executeRequest(AppConfig.INSTANCE.getHttpClient(), request);
    }

    public LoginUserCoroutine(String str, String str2, String str3, String str4, String str5, Continuation<? super LoginUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.email = str;
        this.password = str2;
        this.udid = str3;
        this.deviceToken = str4;
        this.language = str5;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new LoginUserCoroutine(this.email, this.password, this.udid, this.deviceToken, this.language, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds the copy directly rather than through create, with the same effect; the first
        // argument is not used.
        LoginUserCoroutine loginUserCoroutine = new LoginUserCoroutine(this.email, this.password, this.udid, this.deviceToken, this.language, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return loginUserCoroutine.invokeSuspend(unit);
    }
}
