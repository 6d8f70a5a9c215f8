// Stand-in for Firebase Auth's GetTokenResult: a user's ID token with its times and claims.
package com.google.firebase.auth;

import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final Map<String, Object> claims;

    public GetTokenResult(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }

    public String getToken() {
        return token;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    public long getExpirationTimestamp() {
        Object exp = claims.get("exp");
        return exp instanceof Number ? ((Number) exp).longValue() : 0L;
    }

    public long getIssuedAtTimestamp() {
        Object iat = claims.get("iat");
        return iat instanceof Number ? ((Number) iat).longValue() : 0L;
    }

    public long getAuthTimestamp() {
        Object at = claims.get("auth_time");
        return at instanceof Number ? ((Number) at).longValue() : 0L;
    }

    public String getSignInProvider() {
        Object firebase = claims.get("firebase");
        if (firebase instanceof Map) {
            Object p = ((Map<?, ?>) firebase).get("sign_in_provider");
            return p == null ? null : p.toString();
        }
        return null;
    }
}
