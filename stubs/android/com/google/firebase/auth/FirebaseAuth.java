// Stand-in for Firebase Auth's FirebaseAuth: accounts kept in memory for this process. Email sign-in and
// sign-up, sign-in with a Google/Facebook credential (the account is found by provider id or email, else made),
// the current user, ID tokens (unsigned JWT-shaped strings) and sign-out. Results are completed Tasks.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    static final Object LOCK = new Object();
    private static final long TOKEN_LIFETIME_SECONDS = 3600L;

    /** One account of the in-memory user store. */
    static final class Account {
        final String uid;
        String email;
        String password;
        String displayName;
        String photoUrl;
        boolean emailVerified;
        /** provider id ("password", "google.com", "facebook.com") -> the uid at that provider. */
        final Map<String, String> providers = new LinkedHashMap<>();
        String lastProvider = EmailAuthProvider.PROVIDER_ID;
        String idToken;
        long idTokenExpiry;
        long authTime;

        Account(String uid) {
            this.uid = uid;
        }
    }

    /** Listener told when the signed-in user changes. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** Listener told when the signed-in user or its ID token changes. */
    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    /**
     * Accounts live only in this list for the life of the process, whereas Firebase keeps users on
     * its backend and restores the signed-in user after the app restarts.
     */
    private final List<Account> accounts = new ArrayList<>();
    private Account current;
    private String languageCode;
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * The app argument is ignored, so every FirebaseApp shares one instance, whereas Firebase
     * keeps a separate FirebaseAuth for each app.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    public FirebaseUser getCurrentUser() {
        synchronized (LOCK) {
            return current == null ? null : new FirebaseUser(this, current);
        }
    }

    public String getUid() {
        synchronized (LOCK) {
            return current == null ? null : current.uid;
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        // The check runs against the in-memory account list and the returned Task is already
        // complete, whereas Firebase checks the password on its backend and completes the Task
        // later.
        synchronized (LOCK) {
            if (!isEmail(email)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                        "The email address is badly formatted."));
            }
            Account account = findByEmail(email);
            if (account == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            if (account.password == null || !account.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
            account.lastProvider = EmailAuthProvider.PROVIDER_ID;
            return Tasks.forResult(signIn(account, EmailAuthProvider.getCredential(email, password)));
        }
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        synchronized (LOCK) {
            if (!isEmail(email)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                        "The email address is badly formatted."));
            }
            FirebaseAuthException weak = checkPassword(password);
            if (weak != null) {
                return Tasks.forException(weak);
            }
            if (findByEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            Account account = newAccount();
            account.email = email;
            account.password = password;
            account.providers.put(EmailAuthProvider.PROVIDER_ID, email);
            account.lastProvider = EmailAuthProvider.PROVIDER_ID;
            return Tasks.forResult(signIn(account, null));
        }
    }

    /**
     * Signs in with a provider credential. The provider's token is read as the stand-ins issue them
     * (a JWT-shaped Google ID token, a Facebook token whose second dot-separated part is base64 JSON):
     * its subject finds the linked account, else its email finds an account to link, else a new account is made.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("null reference");
        }
        synchronized (LOCK) {
            if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
                return signInWithEmailAndPassword(credential.token, credential.secret);
            }
            String token = credential.token != null ? credential.token : credential.secret;
            // The provider token's payload is read without checking any signature, issuer or
            // expiry, whereas Firebase passes the credential to its backend, which verifies it
            // with the provider before signing in.
            JSONObject profile = decodeTokenPayload(token);
            if (profile == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                        "The supplied auth credential is malformed or has expired."));
            }
            String providerUid = profile.optString("sub", profile.optString("id", ""));
            if (providerUid.isEmpty()) {
                providerUid = Integer.toHexString(token.hashCode());
            }
            String email = profile.optString("email", "");
            Account account = null;
            for (Account a : accounts) {
                if (providerUid.equals(a.providers.get(credential.provider))) {
                    account = a;
                    break;
                }
            }
            if (account == null && !email.isEmpty()) {
                account = findByEmail(email);
            }
            if (account == null) {
                account = newAccount();
                account.email = email.isEmpty() ? null : email;
            }
            account.providers.put(credential.provider, providerUid);
            account.lastProvider = credential.provider;
            account.emailVerified = account.email != null;
            String name = profile.optString("name", "");
            if (name.isEmpty()) {
                name = (profile.optString("first_name", profile.optString("given_name", "")) + " "
                        + profile.optString("last_name", profile.optString("family_name", ""))).trim();
            }
            if (account.displayName == null && !name.isEmpty()) {
                account.displayName = name;
            }
            String picture = profile.optString("picture", "");
            if (account.photoUrl == null && !picture.isEmpty()) {
                account.photoUrl = picture;
            }
            return Tasks.forResult(signIn(account, credential));
        }
    }

    /**
     * Only checks that an account has this email and sends no email, unlike Firebase, which mails
     * a reset link.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (LOCK) {
            if (findByEmail(email) == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        synchronized (LOCK) {
            if (current == null) {
                return;
            }
            current.idToken = null;
            current = null;
        }
        notifyListeners();
    }

    public void useAppLanguage() {
        languageCode = java.util.Locale.getDefault().toLanguageTag();
    }

    public void setLanguageCode(String code) {
        languageCode = code;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    public void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
        post(() -> listener.onIdTokenChanged(this));
    }

    public void removeIdTokenListener(IdTokenListener listener) {
        idTokenListeners.remove(listener);
    }

    // ---- used by FirebaseUser ----

    boolean isSignedIn(Account account) {
        synchronized (LOCK) {
            return accounts.contains(account);
        }
    }

    GetTokenResult idToken(Account account, boolean forceRefresh) {
        synchronized (LOCK) {
            long now = System.currentTimeMillis() / 1000L;
            if (forceRefresh || account.idToken == null || now >= account.idTokenExpiry) {
                account.idToken = mintIdToken(account, now);
                account.idTokenExpiry = now + TOKEN_LIFETIME_SECONDS;
            }
            return new GetTokenResult(account.idToken, claims(account, account.idTokenExpiry - TOKEN_LIFETIME_SECONDS));
        }
    }

    Task<Void> changeEmail(Account account, String email) {
        synchronized (LOCK) {
            if (!isEmail(email)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                        "The email address is badly formatted."));
            }
            Account other = findByEmail(email);
            if (other != null && other != account) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            account.email = email;
            if (account.providers.containsKey(EmailAuthProvider.PROVIDER_ID)) {
                account.providers.put(EmailAuthProvider.PROVIDER_ID, email);
            }
            return Tasks.forResult(null);
        }
    }

    /**
     * Only an email credential is compared with this account, and a credential of any other
     * provider is accepted as is, whereas Firebase verifies it and fails with ERROR_USER_MISMATCH
     * when it belongs to another user.
     */
    Task<Void> reauthenticate(Account account, AuthCredential credential) {
        synchronized (LOCK) {
            if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
                boolean sameEmail = credential.token != null && credential.token.equalsIgnoreCase(account.email);
                if (!sameEmail) {
                    return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                            "The supplied credentials do not correspond to the previously signed in user."));
                }
                if (account.password == null || !account.password.equals(credential.secret)) {
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                            "The password is invalid or the user does not have a password."));
                }
            }
            account.authTime = System.currentTimeMillis() / 1000L;
            return Tasks.forResult(null);
        }
    }

    /**
     * The account is removed however long ago it signed in, whereas Firebase fails deletion with a
     * recent-login-required error once the last sign-in is too old.
     */
    Task<Void> deleteAccount(Account account) {
        boolean wasCurrent;
        synchronized (LOCK) {
            accounts.remove(account);
            wasCurrent = current == account;
            if (wasCurrent) {
                current = null;
            }
        }
        if (wasCurrent) {
            notifyListeners();
        }
        return Tasks.forResult(null);
    }

    static FirebaseAuthException checkPassword(String password) {
        if (password == null || password.length() < 6) {
            return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]",
                    "Password should be at least 6 characters");
        }
        return null;
    }

    /** Reads the JSON payload of a provider token: the second dot-separated part, base64url-coded. */
    static JSONObject decodeTokenPayload(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] json = Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_').replace("=", ""));
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    // ---- internals ----

    private AuthResult signIn(Account account, AuthCredential credential) {
        account.authTime = System.currentTimeMillis() / 1000L;
        account.idToken = null;
        if (!accounts.contains(account)) {
            accounts.add(account);
        }
        boolean changed = current != account;
        current = account;
        final FirebaseUser user = new FirebaseUser(this, account);
        if (changed) {
            notifyListeners();
        }
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AuthCredential getCredential() {
                return credential;
            }
        };
    }

    private Account newAccount() {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        return new Account(uid);
    }

    private Account findByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account a : accounts) {
            if (email.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    private static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private Map<String, Object> claims(Account account, long issuedAt) {
        Map<String, Object> claims = new HashMap<>();
        // Issuer and audience name a fixed project, whereas Firebase's tokens name the project of
        // the app.
        claims.put("iss", "https://securetoken.google.com/standin");
        claims.put("aud", "standin");
        claims.put("auth_time", account.authTime);
        claims.put("user_id", account.uid);
        claims.put("sub", account.uid);
        claims.put("iat", issuedAt);
        claims.put("exp", issuedAt + TOKEN_LIFETIME_SECONDS);
        if (account.email != null) {
            claims.put("email", account.email);
            claims.put("email_verified", account.emailVerified);
        }
        if (account.displayName != null) {
            claims.put("name", account.displayName);
        }
        Map<String, Object> firebase = new HashMap<>();
        firebase.put("sign_in_provider", account.lastProvider);
        Map<String, Object> identities = new HashMap<>();
        for (Map.Entry<String, String> e : account.providers.entrySet()) {
            List<String> ids = new ArrayList<>();
            ids.add(e.getValue());
            identities.put(e.getKey(), ids);
        }
        firebase.put("identities", identities);
        claims.put("firebase", firebase);
        return claims;
    }

    /** An unsigned JWT-shaped token: base64url(header).base64url(claims).signature-less part. */
    private String mintIdToken(Account account, long issuedAt) {
        try {
            JSONObject header = new JSONObject();
            // The header says alg none and the third part is fixed text rather than a signature,
            // so code that verifies Firebase ID tokens against the public keys Firebase publishes
            // rejects these, whereas Firebase issues RS256-signed tokens.
            header.put("alg", "none");
            header.put("typ", "JWT");
            JSONObject body = toJson(claims(account, issuedAt));
            body.put("jti", UUID.randomUUID().toString());
            Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
            return enc.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + enc.encodeToString(body.toString().getBytes(StandardCharsets.UTF_8)) + ".standin";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static JSONObject toJson(Map<String, Object> map) throws JSONException {
        JSONObject o = new JSONObject();
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> e = it.next();
            Object v = e.getValue();
            if (v instanceof Map) {
                o.put(e.getKey(), toJson((Map<String, Object>) v));
            } else if (v instanceof List) {
                o.put(e.getKey(), new org.json.JSONArray((List<Object>) v));
            } else {
                o.put(e.getKey(), v);
            }
        }
        return o;
    }

    private void notifyListeners() {
        for (AuthStateListener l : authStateListeners) {
            post(() -> l.onAuthStateChanged(this));
        }
        for (IdTokenListener l : idTokenListeners) {
            post(() -> l.onIdTokenChanged(this));
        }
    }

    private static Handler mainHandler;

    private static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
