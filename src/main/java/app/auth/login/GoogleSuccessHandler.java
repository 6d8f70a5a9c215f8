package app.auth.login;

import dh.k_2;

import mh.l_2;

import app.collections.i_2;
import app.collections.j_2;

import app.auth.login2.SocialLoginResponse;

/**
 * Routes a successful Google login to the fragment. It is handled asynchronously on the fragment's
 * scope, not inside the callback.
 */
public final class GoogleSuccessHandler extends i_2 implements l_2 {
    public GoogleSuccessHandler(Object obj) {
        super(1, obj, LoginFragment.class, "onSocialLoginSucceeded", "onSocialLoginSucceeded(Lcom/bravoria/base/social/SocialLoginResponse;)V", 0);
    }

    @Override
    public Object a(Object p1) {
        SocialLoginResponse socialLoginInfo = (SocialLoginResponse) p1;
        j_2.d(socialLoginInfo, "p0");
        LoginFragment loginFragment = (LoginFragment) this.s;
        // Launching on the fragment's scope ties this work to job's lifetime.
        mb.a_2.r(loginFragment.scope, null, 0, new SocialLoginContinuation(loginFragment, socialLoginInfo, null), 3, null);
        return k_2.a;
    }
}
