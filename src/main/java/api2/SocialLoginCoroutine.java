package api2;

import api.HomeUrlBuilder;
import app.auth.login2.SocialLoginResponse;
import app.util.ApiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravoria.client.api.AuthApi$socialLogin$2", f = "AuthApi.kt", l = {}, m = "invokeSuspend")
public final class SocialLoginCoroutine extends SuspendLambda implements Function2 {
    public final String language;
    public final int userType;
    public final SocialLoginResponse socialUser;
    public final di.z_2 call;

    @Override
    public final Object invokeSuspend(Object obj) {
        di.v_2 url = HomeUrlBuilder.buildUrl(obj, "https", "marketplace.example", "api", "social_login");

        di.y_2.a_2 builder = new di.y_2.a_2(null, 1);
        builder.d(di.y_2.f);
        builder.a("language", this.language);
        // The caller chooses the user type; for example, 3 is sent as "3".
        builder.a("user_type", String.valueOf(this.userType));
        builder.a("device_type", "android");
        // socialUser must be non-null, because uid and access token are always read and sent.
        builder.a("uid", this.socialUser.firebaseUid);
        builder.a("firebase_access_token", this.socialUser.firebaseAccessToken);

        SocialLoginResponse response = this.socialUser;
        String email = response.email;
        String firstName = response.firstName;
        String lastName = response.lastName;

        // Optional profile fields are left out entirely when null, not sent as empty values.
        if (email != null) {
            builder.a("email", email);
        }
        if (firstName != null) {
            builder.a("first_name", firstName);
        }
        if (lastName != null) {
            builder.a("last_name", lastName);
        }

        di.b0_2.a_2 builder2 = new di.b0_2.a_2();
        builder2.g(url);
        builder2.f(builder.c());
        di.b0_2 request = builder2.b();

        return ApiHelpers.executeRequest(this.call, request);
    }

    public SocialLoginCoroutine(String str, int i, SocialLoginResponse socialLoginResponse, di.z_2 call, Continuation<? super SocialLoginCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.language = str;
        this.userType = i;
        this.socialUser = socialLoginResponse;
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SocialLoginCoroutine(this.language, this.userType, this.socialUser, this.call, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a new instance per call with the same arguments; the receiver is ignored.
        SocialLoginCoroutine socialLoginCoroutine = new SocialLoginCoroutine(this.language, this.userType, this.socialUser, this.call, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return socialLoginCoroutine.invokeSuspend(unit);
    }
}
