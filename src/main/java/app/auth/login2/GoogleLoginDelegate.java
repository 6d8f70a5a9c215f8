/*
 * Holds the state for a Google sign-in on a fragment. DispatchableTask kind 0 launches its
 * coroutine on this scope. The launcher, the sign-in client and both listeners are public fields
 * that stay null until they are set from outside.
 */
package app.auth.login2;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
public final class GoogleLoginDelegate {
    public final Fragment activity;
    public final CoroutineScope scope;

    public androidx.activity.result.ActivityResultLauncher<Intent> signInLauncher;
    public GoogleSignInClient authHelper;

    public Function1<? super SocialLoginResponse, Unit> successListener;
    public Function1<? super Exception, Unit> errorListener;

    public GoogleLoginDelegate(Fragment activity, CoroutineScope scope) {
        this.activity = activity;
        this.scope = scope;
    }
}
