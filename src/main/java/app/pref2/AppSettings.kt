package app.pref2

import androidx.lifecycle.MutableLiveData
import app.core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppSettings {

    var countryId = MutableLiveData<Int>()
    var currencyId = MutableLiveData<Int>()
    var countryFlagId = MutableLiveData<Int>()
    var notificationEnabled = MutableLiveData<Boolean>()
    var currencyName: String? = null
    var countryName: String? = null

    /**
     * Resets the in-memory values to 0, false or null. country_iso_code and currency_symbol have
     * no field here but are removed too.
     */
    fun clear() {
        countryId.i(0)
        currencyId.i(0)
        countryName = null
        countryFlagId.i(0)
        currencyName = null
        notificationEnabled.i(false)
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
                // Null values are skipped, so they leave any stored entry unchanged instead of
                // removing it. Types other than Boolean, Int, Long and String are ignored as well.
                value ?: continue
                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is String -> editor.putString(key, value)
                }
            }
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the loader
        // can read the new values.
        editor.apply()
        // ---- Call loader once ----
        withContext(
            Dispatchers.IO,
            AppSettingsFieldLoader(
                map
            )
        )
    }
}
