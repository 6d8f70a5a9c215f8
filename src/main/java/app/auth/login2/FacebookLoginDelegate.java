package app.auth.login2;

import android.util.Log;

import androidx.fragment.app.n_2;

import com.facebook.login.p_2;
import com.google.firebase.auth.FirebaseAuth;

import core.Unit;

import java.util.List;

import functions.Function1;

import coroutines.CoroutineScope;

import app.auth2.LoginResult;
import app.collections.Intrinsics;
import launcher.CoroutineLauncher;
import listutils.SupervisorJobs;

import callbacks.CallbackRegistryImpl;

import facebook.CallbackRegistry;
import facebook.FacebookResultCallback;
import facebook.FacebookSdkException;

/**
 * Receives the outcome of a Facebook login and reports it to the optional success and error
 * listeners.
 */
public final class FacebookLoginDelegate implements FacebookResultCallback {
    public final n_2 activity;
    public final CoroutineScope scope;

    public final List<String> permissions;
    public p_2 loginManager;
    public final CallbackRegistry callbackManager;
    public FirebaseAuth firebaseAuth;

    public Function1<? super SocialLoginResponse, Unit> successListener;
    public Function1<? super Exception, Unit> errorListener;

    public FacebookLoginDelegate(n_2 activity, CoroutineScope scope) {
        this.activity = activity;
        this.scope = scope;

        // The permissions requested at login are fixed to email and public profile.
        this.permissions = SupervisorJobs.asList(new String[]{
                "email", "public_profile"
        });
        this.callbackManager = new CallbackRegistryImpl();
    }

    @Override
    public void onSuccess(Object object1) {
        LoginResult loginResult = (LoginResult) object1;
        // A null result is reported like a cancel, by calling errorListener with null, after
        // logging.
        if (loginResult != null) {
            CoroutineLauncher.launch(this.scope, null, 0, new FacebookOnSuccessCoroutine(loginResult, this, null), 3, null);
        } else {
            Log.e("FacebookLoginDelegate", "onSuccess returned null");
            Function1<? super Exception, Unit> function1 = this.errorListener;
            if (function1 != null) {
                function1.invoke(null);
            }
        }
    }

    @Override
    public void onCancel() {
        // Cancel carries no exception, so the error listener gets null. A listener left unassigned
        // means the event is dropped.
        Function1<? super Exception, Unit> function1 = this.errorListener;
        if (function1 != null) {
            function1.invoke(null);
        }
    }

    @Override
    public void onError(FacebookSdkException e) {
        Function1<? super Exception, Unit> function1 = this.errorListener;
        if (function1 != null) {
            function1.invoke(e);
        }
    }

    /**
     * Throws the lateinit error if loginManager is read before it has been assigned.
     */
    public final p_2 getLoginManager() {
        p_2 manager = this.loginManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.lateinitError("loginManager");
        throw null;
    }
}
