/*
 * OkHttp interceptor that stamps each outgoing request with the session token, the current locale
 * code, the selected currency id and a JSON Accept header, then checks the response for 401. A 401
 * for the still-current token wipes SessionState, user preferences, AppSettings and the Firebase
 * session, then fires AppConfig.onLogout. claimSessionReset decides under a lock which single
 * response does this.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Log;

import app.pref2.AppSettings;
import app.pref2.SessionState;

import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder headers =
            Objects.requireNonNull(chain.request()).newBuilder();

        // The token is read once and kept in a local. The token compared after the response is
        // then the one actually sent, even if a sign-in replaces SessionState.loginToken while the
        // call is in flight.
        String loginToken = SessionState.loginToken;
        if (loginToken != null) {
            headers.addHeader("Authorization", "Bearer " + loginToken);
        }

        String localeCode = AppConfig.localeLiveData.getValue();
        headers.addHeader("Content-Language", localeCode == null ? "en" : localeCode);
        // Without a currency id the request still goes out, just with no Currency header; the gap
        // is only logged.
        Integer currencyId = AppSettings.currencyId.getValue();

        if (currencyId != null) {
            headers.addHeader("Currency", currencyId.toString());
        } else {
            Log.e("AppInterceptor", "Currency id is null");
        }

        RequestHeaders.addJsonAcceptHeader(headers);

        Request builtRequest = headers.build();
        Response response = chain.proceed(builtRequest);

        // Only the first 401 for the token this request carried clears state; later 401s, 401s
        // while logged out and 401s for a token a new sign-in replaced pass through untouched.
        if (response.code() == 401 && claimSessionReset(loginToken)) {
            SessionState.userId = null;
            SessionState.firstName = null;
            SessionState.lastName = null;
            SessionState.email = null;
            SessionState.chatId = null;
            SessionState.username = null;
            SessionState.profilePicUrl = null;
            SessionState.userType = null;
            SessionState.loginToken = null;
            SessionState.countryId = null;
            SessionState.countryName = null;
            SessionState.countryIsoCode = null;
            SessionState.currencyId = null;
            SessionState.currencySymbol = null;
            SessionState.loggedIn = false;

            // The reset runs on whichever thread executes the call, so onLogout is invoked there
            // too, not necessarily on the main thread.
            AppConfig appConfig = AppConfig.INSTANCE;
            SharedPreferences prefs = appConfig.getUserPreferences();

            SharedPreferences.Editor edit = prefs.edit();
            edit.clear();
            edit.apply();

            AppSettings.INSTANCE.clear();
            FirebaseAuth.getInstance().signOut();

            Function0<Unit> logoutCallback = AppConfig.onLogout;
            if (logoutCallback != null) {
                logoutCallback.invoke();
            }
        }
        // The response, 401 or not, is returned to the caller unchanged; clearing state does not
        // cancel or retry the call.
        return response;
    }

    /**
     * Synchronized on the class, so when several requests carrying the same token get 401 at once,
     * the first to enter sees loggedIn true, sets it false and returns true, and the rest see
     * false. If "T1" was sent while "T2" is current, equals fails and nothing is cleared.
     */
    private static synchronized boolean claimSessionReset(String sentToken) {
        if (!SessionState.loggedIn || !Objects.equals(sentToken, SessionState.loginToken)) {
            return false;
        }
        SessionState.loggedIn = false;
        return true;
    }
}
