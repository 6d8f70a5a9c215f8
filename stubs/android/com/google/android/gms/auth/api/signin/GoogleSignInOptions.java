// Stand-in for Google sign-in's GoogleSignInOptions: what a sign-in asks for (ID token for a server client
// id, email, profile, scopes).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Two options objects built with the same settings compare equal in the Play services class, but
 * this stub does not override equals or hashCode, so they are equal only when they are the same
 * instance.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new Builder().requestScopes(new Scope("https://www.googleapis.com/auth/games_lite")).build();

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private boolean idTokenRequested;
        private boolean serverAuthCodeRequested;
        private String serverClientId;
        private String accountName;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            idTokenRequested = options.idTokenRequested;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
            serverClientId = options.serverClientId;
            accountName = options.accountName;
        }

        public Builder requestId() {
            scopes.add(new Scope("openid"));
            return this;
        }

        public Builder requestEmail() {
            scopes.add(new Scope("email"));
            return this;
        }

        public Builder requestProfile() {
            scopes.add(new Scope("profile"));
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            checkClientId(serverClientId);
            this.idTokenRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            checkClientId(serverClientId);
            this.serverAuthCodeRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public GoogleSignInOptions build() {
            if (idTokenRequested || serverAuthCodeRequested) {
                scopes.add(new Scope("openid"));
            }
            return new GoogleSignInOptions(this);
        }

        private void checkClientId(String id) {
            if (id == null || id.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (serverClientId != null && !serverClientId.equals(id)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
        }
    }

    private final Set<Scope> scopes;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final String serverClientId;
    private final String accountName;

    private GoogleSignInOptions(Builder b) {
        this.scopes = new LinkedHashSet<>(b.scopes);
        this.idTokenRequested = b.idTokenRequested;
        this.serverAuthCodeRequested = b.serverAuthCodeRequested;
        this.serverClientId = b.serverClientId;
        this.accountName = b.accountName;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    public Scope[] getScopeArray() {
        return scopes.toArray(new Scope[0]);
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    boolean hasScope(String uri) {
        for (Scope s : scopes) {
            if (uri.equals(s.getScopeUri())) {
                return true;
            }
        }
        return false;
    }

    List<String> scopeUris() {
        List<String> out = new ArrayList<>();
        for (Scope s : scopes) {
            out.add(s.getScopeUri());
        }
        return out;
    }
}
