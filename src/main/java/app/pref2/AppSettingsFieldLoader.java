/*
 * Coroutine body that reloads only the app settings named by the keys of a given map from the app
 * preferences into AppSettings. Only the keys matter; the map's values are never read. Integer
 * settings are posted to their LiveData after the switch, while strings and the notification flag
 * are handled inside their case and skip that shared post. A null map or unknown keys change
 * nothing, and the result is always true.
 */
package app.pref2;

import androidx.lifecycle.MutableLiveData;
import app.core.AppConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravoria.base.pref.AppSettings$loadFields$2", f = "AppSettings.kt", l = {}, m = "invokeSuspend")
public final class AppSettingsFieldLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // May be null, in which case the body reads nothing.
    public final HashMap<String, Object> fields;

    public AppSettingsFieldLoader(HashMap<String, Object> hashMap, Continuation<? super AppSettingsFieldLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fields = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a fresh copy bound to the new continuation so each run starts from the same map.
        return (Continuation<Unit>) (Continuation) new AppSettingsFieldLoader(this.fields, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Boolean> obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke runs the body at once on a new instance and returns true whatever that run
        // produces.
        AppSettingsFieldLoader appSettingsFieldLoader = new AppSettingsFieldLoader(this.fields, continuation);
        Unit unit = Unit.INSTANCE;
        appSettingsFieldLoader.invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HashMap<String, Object> hashMap = this.fields;
        if (hashMap != null) {
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                MutableLiveData<Integer> liveData;
                Integer value;
                // Unknown keys reach default and are skipped. For a map {"country_id": x, "other":
                // y}, the stored country_id, or 0 if absent, is posted to countryId and "other" is
                // ignored.
                switch (key) {
                    case "language_id": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        liveData = AppSettings.languageId;
                        // Missing integer settings default to 0 and are still posted.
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
                        // Posted within its case because it is a Boolean LiveData, which the
                        // shared Integer post after the switch cannot take.
                        AppSettings.notificationEnabled.postValue(Boolean.valueOf(AppConfig.INSTANCE.getAppPreferences().getBoolean(key, false)));
                        continue;
                    }
                    case "currency_symbol": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        // Plain static field set at once; a missing value stores null.
                        AppSettings.currencySymbol = AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    case "currency_name": {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        AppSettings.currencyName = AppConfig.INSTANCE.getAppPreferences().getString(key, null);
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
                        AppSettings.countryName = AppConfig.INSTANCE.getAppPreferences().getString(key, null);
                        continue;
                    }
                    default:
                        continue;
                }
                // Only the integer cases fall through to here, and each sets both liveData and
                // value first.
                liveData.postValue(value);
            }
        }
        return Boolean.TRUE;
    }
}
