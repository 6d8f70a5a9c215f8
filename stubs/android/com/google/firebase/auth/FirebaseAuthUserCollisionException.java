// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException: sign-up with an email that already has an account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    public String getEmail() {
        return null;
    }
}
