// Stand-in for Firebase Auth's AuthCredential: what a provider (email, Google, Facebook) hands to signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    /** Google ID token, Facebook access token, or the email for an email credential. */
    final String token;
    /** Google access token, or the password for an email credential. */
    final String secret;

    AuthCredential(String provider, String token, String secret) {
        this.provider = provider;
        this.token = token;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return "password".equals(provider) ? "password" : provider;
    }
}
