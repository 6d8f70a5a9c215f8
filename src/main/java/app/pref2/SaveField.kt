/*
 * Writes one typed value to the app preferences, using the value parameter as the preference key
 * and key as the stored value, then runs AppSettingsFieldLoader with a map holding only that key
 * mapped to null. A null key or any other type writes nothing.
 */
package app.pref2

import app.core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveField(
    key: Any?,
    value: String
): Boolean {
    val prefs = AppConfig.getAppPreferences()
    val editor = prefs.edit()

    when (key) {
        is Boolean -> editor.putBoolean(value, key)
        is Int -> editor.putInt(value, key)
        is Long -> editor.putLong(value, key)
        is String -> editor.putString(value, key)
        null -> {}
    }

    val map = hashMapOf<String, Any?>(value to null)

    editor.apply()
    return withContext(
        Dispatchers.IO
    ) { AppSettingsFieldLoader(map, null).invoke(this, null) as Boolean }
}
