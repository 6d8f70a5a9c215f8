package app.pref2;

import androidx.lifecycle.r_2;

import app.core.AppConfig;

import bb.f7_2;

import dh.k_2;

import fh.d_2;

import hh.i_2;

import java.util.HashMap;
import java.util.Map;

import mh.p_2;

import wh.y_2;

/**
 * Reloads only the settings named by the keys of fields. The map's values are ignored and every
 * setting is re-read from app preferences.
 */
@hh.f_2(c = "com.bravoria.base.pref.AppSettings$loadFields$2", f = "AppSettings.kt", l = {}, m = "invokeSuspend")
public final class AppSettingsFieldLoader extends i_2 implements p_2 {
    public final HashMap<String, Object> fields;

    public AppSettingsFieldLoader(HashMap<String, Object> hashMap, d_2<? super AppSettingsFieldLoader> continuation) {
        super(2, (d_2) continuation);
        this.fields = hashMap;
    }

    @Override
    public final d_2<k_2> b(Object obj, d_2<?> continuation) {
        // Each new instance gets the same fields map, so a restarted body sees the same keys.
        return (d_2<k_2>) (d_2) new AppSettingsFieldLoader(this.fields, (d_2) continuation);
    }

    @Override
    public Object j(Object obj, Object obj2) {
        y_2 coroutineScope = (y_2) obj;
        d_2 continuation = (d_2) obj2;
        AppSettingsFieldLoader appSettingsFieldLoader = new AppSettingsFieldLoader(this.fields, continuation);
        k_2 unit = k_2.a;
        appSettingsFieldLoader.n(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object n(Object obj) {
        f7_2.i(obj);
        HashMap<String, Object> hashMap = this.fields;
        // A null map reloads nothing and still returns TRUE.
        if (hashMap != null) {
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                r_2<Integer> liveData;
                Integer value;
                // The three integer cases set liveData and value and break to the shared call
                // below. Every other case publishes itself or only reads, then continues.
                switch (key) {
                    case "language_id": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        liveData = AppSettings.languageId;
                        // A missing stored int reads as 0.
                        value = new Integer(AppConfig.INSTANCE.getAppPreferences().getInt(key, 0));
                        break;
                    }
                    case "country_id": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        liveData = AppSettings.countryId;
                        value = new Integer(AppConfig.INSTANCE.getAppPreferences().getInt(key, 0));
                        break;
                    }
                    case "language_code": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    case "language_name": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    case "currency_id": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        liveData = AppSettings.currencyId;
                        value = new Integer(AppConfig.INSTANCE.getAppPreferences().getInt(key, 0));
                        break;
                    }
                    case "notification": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppSettings.notificationEnabled.i(Boolean.valueOf(AppConfig.INSTANCE.getAppPreferences().getBoolean(key, false)));
                        continue;
                    }
                    case "currency_symbol": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppSettings.currencySymbol = AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    case "currency_name": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    case "country_iso_code": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppSettings.countryIsoCode = AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    case "country_flag": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    case "country_name": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    // Unknown keys are skipped, so the map may carry unrelated entries.
                    default:
                        continue;
                }
                // Reached only from the integer cases, which always assign both locals first.
                liveData.i(value);
            }
        }
        return Boolean.TRUE;
    }
}
