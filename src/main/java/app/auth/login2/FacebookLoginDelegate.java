/*
 * Turns the outcome of a Facebook login into calls on two listeners. A non-null LoginResult
 * launches a coroutine on the given scope with this delegate and the result. A null result and a
 * cancel each pass null to errorListener, and an error passes its FacebookException. The
 * listeners, loginManager and firebaseAuth are public mutable fields set from outside, and
 * loginManager must be set before getLoginManager is called.
 */
package app.auth.login2;

import android.util.Log;

import androidx.fragment.app.Fragment;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import com.facebook.login.LoginResult;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
public final class FacebookLoginDelegate implements FacebookCallback {
    public final Fragment activity;
    public final CoroutineScope scope;

    public final List<String> permissions;
    /**
     * Null until assigned from outside; getLoginManager throws while it is still null.
     */
    public LoginManager loginManager;
    /**
     * Created once per delegate in the constructor and never replaced.
     */
    public final CallbackManager callbackManager;
    public FirebaseAuth firebaseAuth;

    /**
     * Both listeners may be null; each callback checks first, so an event with no listener set is
     * dropped.
     */
    public Function1<? super SocialLoginResponse, Unit> successListener;
    public Function1<? super Exception, Unit> errorListener;

    public FacebookLoginDelegate(Fragment activity, CoroutineScope scope) {
        this.activity = activity;
        this.scope = scope;

        this.permissions = kotlin.collections.ArraysKt.asList(new String[]{
                "email", "public_profile"
        });
        this.callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onSuccess(Object object1) {
        LoginResult loginResult = (LoginResult) object1;
        if (loginResult != null) {
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FacebookOnSuccessCoroutineKt.FacebookOnSuccessCoroutine(this, loginResult, continuation));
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
        Function1<? super Exception, Unit> function1 = this.errorListener;
        if (function1 != null) {
            function1.invoke(null);
        }
    }

    @Override
    public void onError(FacebookException e) {
        Function1<? super Exception, Unit> function1 = this.errorListener;
        if (function1 != null) {
            function1.invoke(e);
        }
    }

    public final LoginManager getLoginManager() {
        LoginManager manager = this.loginManager;
        if (manager != null) {
            return manager;
        }
        // This Kotlin helper always throws; the throw after it only gives the method a path that
        // ends without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("loginManager");
        throw null;
    }
}
