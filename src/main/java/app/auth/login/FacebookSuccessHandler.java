/*
 * Function reference bound to LoginFragment.onSocialLoginSucceeded and set as the Facebook
 * delegate's success listener. Invoking it hands the login response to a coroutine on the
 * fragment's scope and returns Unit at once without waiting for that work.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.auth.login2.SocialLoginResponse;

public final class FacebookSuccessHandler extends FunctionReferenceImpl implements Function1 {
    public FacebookSuccessHandler(Object obj) {
        super(1, obj, LoginFragment.class, "onSocialLoginSucceeded", "onSocialLoginSucceeded(Lcom/bravoria/base/social/SocialLoginResponse;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        SocialLoginResponse socialLoginInfo = (SocialLoginResponse) p1;
        // A null response throws here, reported as p0, before any coroutine starts.
        Intrinsics.checkNotNullParameter(socialLoginInfo, "p0");
        LoginFragment loginFragment = (LoginFragment) this.receiver;
        // The coroutine belongs to the fragment's main-dispatcher scope, so the job cancel in
        // onDestroy stops it if it is still running.
        kotlinx.coroutines.BuildersKt.launch(loginFragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SocialLoginContinuationKt.onSocialLoginSucceeded(loginFragment, socialLoginInfo, continuation));
        return Unit.INSTANCE;
    }
}
