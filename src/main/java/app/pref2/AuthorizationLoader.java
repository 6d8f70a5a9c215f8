/*
 * Coroutine body that restores the signed-in session from preferences, returning whether a stored
 * user was found. If the app preferences lack the fixed install marker, it first clears
 * AppSettings, nulls the session, empties the user preferences and stores the marker. Then a
 * stored user_id copies the user's fields into SessionState and marks it logged in. On a first
 * launch the marker is absent, so everything is wiped and the result is false.
 */
package app.pref2;

import android.content.SharedPreferences;

import app.core.AppConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.pref.Authorization$load$2", f = "Authorization.kt", l = {}, m = "invokeSuspend")
public final class AuthorizationLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public AuthorizationLoader(Continuation<? super AuthorizationLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AuthorizationLoader((Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Boolean> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Unlike the settings loaders, this returns the body's result, so callers get the
        // logged-in flag.
        return new AuthorizationLoader(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppConfig appConfig = AppConfig.INSTANCE;
        // A different stored install marker wipes all saved settings and the user session
        if (!Intrinsics.areEqual(appConfig.getAppPreferences().getString("app_uuid", null), "002602c8-4e87-4cce-b1b6-dde0f30209df")) {
            // Resets each session field by hand; a field added to SessionState must also be nulled
            // here.
            AppSettings.INSTANCE.clear();
            SessionState.userId = null;
            SessionState.chatId = null;
            SessionState.firstName = null;
            SessionState.lastName = null;
            SessionState.username = null;
            SessionState.profilePicUrl = null;
            SessionState.userType = null;
            SessionState.email = null;
            SessionState.loginToken = null;
            SessionState.countryId = null;
            SessionState.countryName = null;
            SessionState.countryIsoCode = null;
            SessionState.currencyId = null;
            SessionState.currencySymbol = null;
            SessionState.loggedIn = false;
            // apply changes the in-memory preferences at once and writes to disk in the
            // background.
            SharedPreferences.Editor editor = AppConfig.INSTANCE.getUserPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.clear();
            editor.apply();
            SharedPreferences.Editor editor2 = appConfig.getAppPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor2, "editor");
            // Storing the marker makes later launches skip the wipe until the marker constant
            // changes.
            editor2.putString("app_uuid", "002602c8-4e87-4cce-b1b6-dde0f30209df");
            editor2.apply();
        }
        // When the marker matches and no user_id is stored, session fields keep whatever values
        // they already had.
        boolean contains = appConfig.getUserPreferences().contains("user_id");
        if (contains) {
            // user_id is known to exist here, so the -1 default is not used for a stored long.
            SessionState.userId = new Long(appConfig.getUserPreferences().getLong("user_id", -1L));
            SessionState.chatId = appConfig.getUserPreferences().getString("chat_id", null);
            SessionState.firstName = appConfig.getUserPreferences().getString("user_name_first", null);
            SessionState.lastName = appConfig.getUserPreferences().getString("user_name_last", null);
            SessionState.username = appConfig.getUserPreferences().getString("user_username", null);
            SessionState.profilePicUrl = appConfig.getUserPreferences().getString("user_profile_pic_url", null);
            appConfig.getUserPreferences().getString("user_mobile", null);
            // Missing integer user fields become 0, not null.
            SessionState.userType = new Integer(appConfig.getUserPreferences().getInt("user_type", 0));
            SessionState.email = appConfig.getUserPreferences().getString("user_email", null);
            SessionState.loginToken = appConfig.getUserPreferences().getString("user_login_token", null);
            appConfig.getUserPreferences().getString("user_about", null);
            appConfig.getUserPreferences().getString("user_details", null);
            SessionState.countryId = new Integer(appConfig.getUserPreferences().getInt("user_country_id", 0));
            SessionState.countryName = appConfig.getUserPreferences().getString("user_country_name", null);
            appConfig.getUserPreferences().getString("user_country_flag", null);
            SessionState.countryIsoCode = appConfig.getUserPreferences().getString("user_country_iso_code", null);
            SessionState.currencyId = new Integer(appConfig.getUserPreferences().getInt("user_currency_id", 0));
            appConfig.getUserPreferences().getString("user_currency_name", null);
            SessionState.currencySymbol = appConfig.getUserPreferences().getString("user_currency_symbol", null);
            // Set only on this path; the wipe path sets it false.
            SessionState.loggedIn = true;
        }
        return Boolean.valueOf(contains);
    }
}
