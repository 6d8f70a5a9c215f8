// Stand-in for Google sign-in's GoogleSignInAccount: the signed-in Google account (here the one local test
// account) with the ID token asked for by the options (unsigned, JWT-shaped).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;
    private final String idToken;
    private final String serverAuthCode;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String id, String email, String displayName, String givenName, String familyName,
                        Uri photoUrl, String idToken, String serverAuthCode, Set<Scope> grantedScopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
    }

    /** The local test account, with what the options asked for. */
    static GoogleSignInAccount testAccount(GoogleSignInOptions options) {
        String id = "100000000000000000001";
        String email = "google.tester@example.com";
        String given = "Google";
        String family = "Tester";
        String name = given + " " + family;
        boolean wantsEmail = options.hasScope("email");
        boolean wantsProfile = options.hasScope("profile");
        String token = null;
        if (options.isIdTokenRequested()) {
            try {
                long now = System.currentTimeMillis() / 1000L;
                JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
                JSONObject claims = new JSONObject()
                        .put("iss", "https://accounts.google.com")
                        .put("aud", options.getServerClientId())
                        .put("sub", id)
                        .put("iat", now)
                        .put("exp", now + 3600L);
                if (wantsEmail) {
                    claims.put("email", email).put("email_verified", true);
                }
                if (wantsProfile) {
                    claims.put("name", name).put("given_name", given).put("family_name", family);
                }
                Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
                // The token is unsigned ("alg": "none" with a fixed third part), unlike the
                // Google-signed ID token a real sign-in returns.
                token = enc.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                        + enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".standin";
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        String authCode = options.isServerAuthCodeRequested() ? "4/standin-" + id : null;
        return new GoogleSignInAccount(id, wantsEmail ? email : null, wantsProfile ? name : null,
                wantsProfile ? given : null, wantsProfile ? family : null, null, token, authCode,
                new LinkedHashSet<>(options.getScopes()));
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public Set<Scope> getGrantedScopes() {
        return new LinkedHashSet<>(grantedScopes);
    }

    public boolean isExpired() {
        // The stub always returns false, while the library reports the account as expired once its
        // expiry time has passed.
        return false;
    }
}
