// Stand-in for Google sign-in's GoogleSignIn: makes clients and reads the sign-in activity result. Any
// returned data Intent signs in the local test account (with the options of the last sign-in Intent, or those
// the data carries); a null Intent (cancelled) or a "googleSignInStatus" extra other than 0 fails with
// ApiException (12501 = cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final int SIGN_IN_CANCELLED = 12501;

    static volatile GoogleSignInOptions pendingOptions;
    static volatile GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        int status = data.getIntExtra("googleSignInStatus", 0);
        if (status != 0) {
            return Tasks.forException(new ApiException(new Status(status)));
        }
        GoogleSignInOptions options = pendingOptions != null ? pendingOptions : GoogleSignInOptions.DEFAULT_SIGN_IN;
        java.util.ArrayList<String> scopes = data.getStringArrayListExtra("scopes");
        if (scopes != null) {
            // The sign-in Intent itself (or a copy of its extras) came back: its options win.
            GoogleSignInOptions.Builder b = new GoogleSignInOptions.Builder();
            for (String scope : scopes) {
                b.requestScopes(new com.google.android.gms.common.api.Scope(scope));
            }
            String clientId = data.getStringExtra("serverClientId");
            if (clientId != null) {
                b.requestIdToken(clientId);
            }
            options = b.build();
        }
        GoogleSignInAccount account = GoogleSignInAccount.testAccount(options);
        lastAccount = account;
        return Tasks.forResult(account);
    }
}
