package app.auth.login2;

import android.content.Intent;

import androidx.fragment.app.n_2;

import core.Unit;

import functions.Function1;

import coroutines.CoroutineScope;

import authclient.AuthClient;

/**
 * State read by a DispatchableTask of kind 0. The listeners stay null until they are assigned.
 */
public final class GoogleLoginDelegate {
    public final n_2 activity;
    public final CoroutineScope scope;

    public androidx.activity.result.c_2<Intent> signInLauncher;
    public AuthClient authHelper;

    public Function1<? super SocialLoginResponse, Unit> successListener;
    public Function1<? super Exception, Unit> errorListener;

    public GoogleLoginDelegate(n_2 activity, CoroutineScope scope) {
        this.activity = activity;
        this.scope = scope;
    }
}
