// Stand-in for Firebase Auth's AuthResult: the outcome of a sign-in or sign-up (the signed-in user).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    AuthCredential getCredential();
}
