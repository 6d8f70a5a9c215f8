/*
 * Function reference bound to LoginFragment.onSocialLoginFailed and set as the Google delegate's
 * error listener. Invoking it clears SocialLoginState.inProgress and shows the exception's message
 * through the fragment.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.pref.SocialLoginState;

public final class GoogleFailureHandler extends FunctionReferenceImpl implements Function1 {
    public GoogleFailureHandler(Object obj) {
        super(1, obj, LoginFragment.class, "onSocialLoginFailed", "onSocialLoginFailed(Ljava/lang/Exception;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Exception exc = (Exception) p1;
        LoginFragment loginFragment = (LoginFragment) this.receiver;
        // Reset first, even for a null exception, so the flag never stays set after a failure
        // reaches this handler.
        SocialLoginState.inProgress = false;
        // Both a null exception and an exception whose message is null pass null to showError.
        loginFragment.showError(exc == null ? null : exc.getMessage());
        return Unit.INSTANCE;
    }
}
