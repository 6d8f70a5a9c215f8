/*
 * Holds app-wide settings as observable values plus plain strings, and writes settings to the app
 * preference store. clear resets the observable country, currency, flag and notification values
 * and removes their keys from preferences. saveFields writes a map of typed values and then runs
 * AppSettingsFieldLoader with the same map, returning its Boolean result.
 */
package app.pref2

import androidx.lifecycle.MutableLiveData
import app.core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppSettings {

    @JvmField var countryId = MutableLiveData<Int>()
    @JvmField var currencyId = MutableLiveData<Int>()
    @JvmField var countryFlagId = MutableLiveData<Int>()
    @JvmField var notificationEnabled = MutableLiveData<Boolean>()
    @JvmField var languageId = MutableLiveData<Int>()
    @JvmField var currencyName: String? = null
    @JvmField var countryName: String? = null
    @JvmField var currencySymbol: String? = null
    @JvmField var countryIsoCode: String? = null

    /**
     * Uses postValue, so observers see the reset asynchronously; languageId, currencySymbol and
     * countryIsoCode keep their in-memory values even though the symbol and ISO code keys are
     * removed from preferences.
     */
    fun clear() {
        countryId.postValue(0)
        currencyId.postValue(0)
        countryName = null
        countryFlagId.postValue(0)
        currencyName = null
        notificationEnabled.postValue(false)
        val prefs = AppConfig.getAppPreferences()
        val editor = prefs.edit()
        editor.remove("country_id")
        editor.remove("country_name")
        editor.remove("country_flag")
        editor.remove("country_iso_code")
        editor.remove("currency_id")
        editor.remove("currency_name")
        editor.remove("currency_symbol")
        editor.remove("notification")
        editor.apply()
    }

    suspend fun saveFields(
        map: HashMap<String, Any?>
    ): Boolean = withContext(Dispatchers.IO) {
        val prefs = AppConfig.getAppPreferences()
        val editor = prefs.edit()
        // ---- Save all fields to SharedPreferences ----
        if (map != null) {
            for ((key, value) in map) {
                // Null values are skipped rather than removing the key, and values of any type
                // other than the four below, such as Double, are ignored by the when.
                value ?: continue
                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is String -> editor.putString(key, value)
                }
            }
        }
        // apply writes to disk in the background, so this call returns before the data is
        // persisted.
        editor.apply()
        // ---- Call loader once ----
        withContext(
            Dispatchers.IO
        ) {
            // The nested withContext on the same dispatcher does not switch threads; the loader's
            // result becomes the function's Boolean, and the cast throws if it returns anything
            // else.
            AppSettingsFieldLoader(
                map, null
            ).invoke(this, null) as Boolean
        }
    }
}
