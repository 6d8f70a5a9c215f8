package app.pref2;

import app.core.AppConfig;

import bb.f7_2;

import dh.k_2;

import fh.d_2;

import hh.i_2;

import mh.p_2;

import wh.y_2;

/**
 * Coroutine body that copies stored app preferences into AppSettings. Missing ints read as 0,
 * missing strings as null and the notification flag as false.
 */
@hh.f_2(c = "com.bravoria.base.pref.AppSettings$load$2", f = "AppSettings.kt", l = {}, m = "invokeSuspend")
public final class AppSettingsLoader extends i_2 implements p_2 {
    public AppSettingsLoader(d_2<? super AppSettingsLoader> continuation) {
        super(2, (d_2) continuation);
    }

    @Override
    public final d_2<k_2> b(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new AppSettingsLoader((d_2) continuation);
    }

    @Override
    public Object j(Object obj, Object obj2) {
        y_2 coroutineScope = (y_2) obj;
        d_2 continuation = (d_2) obj2;
        AppSettingsLoader appSettingsLoader = new AppSettingsLoader(continuation);
        k_2 unit = k_2.a;
        appSettingsLoader.n(unit);
        // TRUE is returned whatever was stored, so the result carries no load status.
        return Boolean.TRUE;
    }

    @Override
    public final Object n(Object obj) {
        f7_2.i(obj);
        AppSettings appSettings = AppSettings.INSTANCE;
        AppSettings.languageId.i(new Integer(AppConfig.INSTANCE.getAppPreferences().getInt("language_id", 0)));
        AppConfig.INSTANCE.getAppPreferences().getString("language_name", null);
        AppConfig.INSTANCE.getAppPreferences().getString("language_code", null);
        AppSettings.currencyId.i(new Integer(AppConfig.INSTANCE.getAppPreferences().getInt("currency_id", 0)));
        AppConfig.INSTANCE.getAppPreferences().getString("currency_name", null);
        AppSettings.currencySymbol = AppConfig.INSTANCE.getAppPreferences().getString("currency_symbol", null);
        AppSettings.countryId.i(new Integer(AppConfig.INSTANCE.getAppPreferences().getInt("country_id", 0)));
        AppConfig.INSTANCE.getAppPreferences().getString("country_name", null);
        AppConfig.INSTANCE.getAppPreferences().getString("country_flag", null);
        AppSettings.countryIsoCode = AppConfig.INSTANCE.getAppPreferences().getString("country_iso_code", null);
        AppSettings.notificationEnabled.i(Boolean.valueOf(AppConfig.INSTANCE.getAppPreferences().getBoolean("notification", false)));
        return Boolean.TRUE;
    }
}
