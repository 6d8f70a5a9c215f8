package app.auth.login;

import dh.k_2;

import mh.l_2;

import app.collections.i_2;

import app.pref.SocialLoginState;

/**
 * Clears the shared in-progress flag first, so a failed Google login does not leave it set.
 */
public final class GoogleFailureHandler extends i_2 implements l_2 {
    public GoogleFailureHandler(Object obj) {
        super(1, obj, LoginFragment.class, "onSocialLoginFailed", "onSocialLoginFailed(Ljava/lang/Exception;)V", 0);
    }

    @Override
    public Object a(Object p1) {
        Exception exc = (Exception) p1;
        LoginFragment loginFragment = (LoginFragment) this.s;
        SocialLoginState.inProgress = false;
        // A null exception or null message falls back to the generic error text.
        loginFragment.showError(exc == null ? null : exc.getMessage());
        return k_2.a;
    }
}
