// Stand-in for Firebase Auth's FirebaseUser: a signed-in account of the in-memory FirebaseAuth stand-in
// (uid, email, names, ID token, password change).
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {
    final FirebaseAuth.Account account;
    final FirebaseAuth auth;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public String getDisplayName() {
        return account.displayName;
    }

    public Uri getPhotoUrl() {
        return account.photoUrl == null ? null : Uri.parse(account.photoUrl);
    }

    public String getPhoneNumber() {
        return null;
    }

    public String getProviderId() {
        return "firebase";
    }

    public List<String> getProviders() {
        return new ArrayList<>(account.providers.keySet());
    }

    public boolean isAnonymous() {
        return false;
    }

    public boolean isEmailVerified() {
        return account.emailVerified;
    }

    /** The cached ID token, or a fresh one when forceRefresh is set or the cached one has expired. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!auth.isSignedIn(account)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_TOKEN_EXPIRED",
                    "The user's credential is no longer valid. The user must sign in again."));
        }
        return Tasks.forResult(auth.idToken(account, forceRefresh));
    }

    /**
     * The password is set at once with no recent-sign-in check, whereas Firebase fails with a
     * recent-login-required error when the last sign-in is too old.
     */
    public Task<Void> updatePassword(String password) {
        FirebaseAuthException weak = FirebaseAuth.checkPassword(password);
        if (weak != null) {
            return Tasks.forException(weak);
        }
        synchronized (FirebaseAuth.LOCK) {
            account.password = password;
            account.providers.put(EmailAuthProvider.PROVIDER_ID, account.email);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updateEmail(String email) {
        return auth.changeEmail(account, email);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return auth.reauthenticate(account, credential);
    }

    /**
     * Sends nothing and leaves isEmailVerified unchanged, whereas Firebase emails a verification
     * link.
     */
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    /**
     * Does nothing, whereas Firebase refetches the user's profile from its backend.
     */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        return auth.deleteAccount(account);
    }
}
