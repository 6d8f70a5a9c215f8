/*
 * Coroutine body that loads every app setting from the app preferences into AppSettings, whatever
 * was loaded before. Ids and the notification flag go to LiveData through postValue, while
 * currency and country names, symbol and ISO code are assigned to static fields straight away.
 * Missing integers default to 0, strings to null and the flag to false; the result is always true.
 */
package app.pref2;

import app.core.AppConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.pref.AppSettings$load$2", f = "AppSettings.kt", l = {}, m = "invokeSuspend")
public final class AppSettingsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public AppSettingsLoader(Continuation<? super AppSettingsLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance bound to the given continuation; the body keeps no state between
        // runs.
        return (Continuation<Unit>) (Continuation) new AppSettingsLoader((Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Boolean> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs the body at once on a new instance and returns true without using its result.
        AppSettingsLoader appSettingsLoader = new AppSettingsLoader(continuation);
        Unit unit = Unit.INSTANCE;
        appSettingsLoader.invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppSettings appSettings = AppSettings.INSTANCE;
        // postValue is safe from a background thread but reaches observers later on the main
        // thread.
        AppSettings.languageId.postValue(new Integer(AppConfig.INSTANCE.getAppPreferences().getInt("language_id", 0)));
        AppConfig.INSTANCE.getAppPreferences().getString("language_name", null);
        AppConfig.INSTANCE.getAppPreferences().getString("language_code", null);
        AppSettings.currencyId.postValue(new Integer(AppConfig.INSTANCE.getAppPreferences().getInt("currency_id", 0)));
        // Direct assignments are visible as soon as this line runs, ahead of the posted LiveData
        // values.
        AppSettings.currencyName = AppConfig.INSTANCE.getAppPreferences().getString("currency_name", null);
        AppSettings.currencySymbol = AppConfig.INSTANCE.getAppPreferences().getString("currency_symbol", null);
        AppSettings.countryId.postValue(new Integer(AppConfig.INSTANCE.getAppPreferences().getInt("country_id", 0)));
        AppSettings.countryName = AppConfig.INSTANCE.getAppPreferences().getString("country_name", null);
        AppConfig.INSTANCE.getAppPreferences().getString("country_flag", null);
        AppSettings.countryIsoCode = AppConfig.INSTANCE.getAppPreferences().getString("country_iso_code", null);
        AppSettings.notificationEnabled.postValue(Boolean.valueOf(AppConfig.INSTANCE.getAppPreferences().getBoolean("notification", false)));
        return Boolean.TRUE;
    }
}
