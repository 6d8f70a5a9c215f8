/*
 * Logs the chosen country, then saves its id, name, flag and ISO code to app settings as one batch
 * of country_ fields.
 */
package app.filters

import android.util.Log
import app.model.Country
import app.pref2.AppSettings

suspend fun onCountrySelected(country: Country) {

    Log.d(
        "HomeFragment",
        "onCountrySelected: " + country.name
    )

    val data = HashMap<String, Any?>().apply {
        put("country_id", country.id)
        put("country_name", country.name)
        put("country_flag", country.flag)
        put("country_iso_code", country.isoCode)
    }
    AppSettings.saveFields(data)

}
