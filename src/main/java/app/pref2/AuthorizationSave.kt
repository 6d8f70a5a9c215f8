/*
 * Stores a signed-in user's profile from a JSON object and then runs AuthorizationLoader,
 * returning whatever it returns. Profile fields, the raw JSON and, when present, country and
 * currency go into the user preference store under user_ keys. The same country, currency and
 * notification values are also copied into a map that AppSettings.saveFields writes to the app
 * preference store. Currency is written in both places only while SessionState.currencyId is null
 * or zero.
 */
package app.pref2

import app.core.AppConfig
import app.util.ApiHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun saveAuthorization(user: JSONObject, typeId: Int): Any? {
    val prefs = AppConfig.getUserPreferences()

    val editor = prefs.edit()
    // optLong and optString give 0 or an empty string for missing keys, so absent fields overwrite
    // stored values instead of being skipped.
    editor.putLong("user_id", user.optLong("id"))
    editor.putString("chat_id", user.optString("chat_id"))
    editor.putString("user_name_first", user.optString("first_name"))
    editor.putString("user_name_last", user.optString("last_name"))
    editor.putString("user_username", user.optString("username"))
    editor.putString("user_profile_pic_url", user.optString("profile_pic"))
    editor.putString("user_mobile", user.optString("mobile"))
    editor.putInt("user_type", typeId)
    editor.putString("user_email", user.optString("email"))
    editor.putString("user_about", user.optString("about"))
    val token = ApiHelpers.getStringOrNull(user, "access_token")
    // The token is written only when present and non-empty, so a user object without one keeps the
    // previously stored login token.
    if (!token.isNullOrEmpty()) {
        editor.putString("user_login_token", user.optString("access_token"))
    }
    val json = user.toString()
    editor.putString("user_details", json)
    val country = user.optJSONObject("country")
    if (country != null) {
        val countryId = country.optInt("id")
        editor.putInt("user_country_id", countryId)
        editor.putString("user_country_name", country.optString("name"))
        editor.putString("user_country_flag", country.optString("flag"))
        editor.putString("user_country_iso_code", country.optString("iso_code"))
    }

    // ---- currency save ----
    if ((SessionState.currencyId ?: 0) == 0) {
        // Reached only while no session currency is set, so a currency already chosen in the
        // session is not replaced by the account's.
        val currency = user.optJSONObject("currency")
        if (currency != null) {
            val currencyId = currency.optInt("id")
            editor.putInt("user_currency_id", currencyId)
            editor.putString("user_currency_name", currency.optString("name"))
            editor.putString("user_currency_symbol", currency.optString("symbol"))
        }
    }

    // This map is what saveFields receives; the user editor above is a separate store and is not
    // passed along.
    val map  = HashMap<String, Any?>()
    val country2 = user.optJSONObject("country")
    if (country2 != null) {
        val countryId = country2.optInt("id")
        map["country_id"] = countryId
        map["country_name"] = country2.optString("name")
        map["country_flag"] = country2.optString("flag")
        map["country_iso_code"] = country2.optString("iso_code")
    }

    // ---- currency save ----
    if ((SessionState.currencyId ?: 0) == 0) {
        val currency2 = user.optJSONObject("currency")
        if (currency2 != null) {
            val currencyId = currency2.optInt("id")
            map["currency_id"] = currencyId
            map["currency_name"] = currency2.optString("name")
            map["currency_symbol"] = currency2.optString("symbol")
        }
    }
    // notify_me defaults to false, so the notification entry is always in the map and turns the
    // setting off when the key is missing.
    map["notification"] = user.optBoolean("notify_me", false)
    // saveFields suspends until its own loader finishes, and only then is the user editor applied,
    // so the user_ keys are written after the app settings.
    AppSettings.saveFields(map)
    editor.apply()

    val result =
        withContext(Dispatchers.IO) {
            AuthorizationLoader(null).invoke(this, null) }

    return result
}
