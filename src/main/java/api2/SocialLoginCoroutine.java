/*
 * Logs in with an account from an external sign-in, sending the identity and token it produced as
 * a multipart form POST from a coroutine body. invoke makes a fresh copy bound to the caller's
 * continuation and runs invokeSuspend. That builds the social_login URL, fills the form from
 * socialUser, and sends it with the client given at construction rather than the app-wide one. The
 * result of ApiHelpers.executeRequest is returned.
 */
package api2;

import api.RequestBuilders;
import app.auth.login2.SocialLoginResponse;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@DebugMetadata(c = "com.bravoria.client.api.AuthApi$socialLogin$2", f = "AuthApi.kt", l = {}, m = "invokeSuspend")
public final class SocialLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String language;
    // Sent as decimal text, so 3 becomes user_type=3; unlike the other auth forms, the value is
    // not fixed here.
    public final int userType;
    public final SocialLoginResponse socialUser;
    public final OkHttpClient call;

    @Override
    public final Object invokeSuspend(Object obj) {
        HttpUrl url = RequestBuilders.newRequestBuilder(obj, "https", "marketplace.example", "api", "social_login").build();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("language", this.language);
        builder.addFormDataPart("user_type", String.valueOf(this.userType));
        builder.addFormDataPart("device_type", "android");
        // uid and the access token are always added, so socialUser must be non-null when the body
        // runs.
        builder.addFormDataPart("uid", this.socialUser.firebaseUid);
        builder.addFormDataPart("firebase_access_token", this.socialUser.firebaseAccessToken);

        SocialLoginResponse response = this.socialUser;
        String email = response.email;
        String firstName = response.firstName;
        String lastName = response.lastName;

        // Profile fields are optional: each is added only when non-null, so a user with no last
        // name sends a form without last_name.
        if (email != null) {
            builder.addFormDataPart("email", email);
        }
        if (firstName != null) {
            builder.addFormDataPart("first_name", firstName);
        }
        if (lastName != null) {
            builder.addFormDataPart("last_name", lastName);
        }

        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.post(builder.build());
        Request request = builder2.build();

        return ApiHelpers.executeRequest(this.call, request);
    }

    public SocialLoginCoroutine(String str, int i, SocialLoginResponse socialLoginResponse, OkHttpClient call, Continuation<? super SocialLoginCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.language = str;
        this.userType = i;
        this.socialUser = socialLoginResponse;
        // Used instead of the app-wide client, so the caller decides which client settings apply
        // to this request.
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SocialLoginCoroutine(this.language, this.userType, this.socialUser, this.call, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        SocialLoginCoroutine socialLoginCoroutine = new SocialLoginCoroutine(this.language, this.userType, this.socialUser, this.call, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return socialLoginCoroutine.invokeSuspend(unit);
    }
}
