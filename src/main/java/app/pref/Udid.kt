package app.pref

import android.content.Context
import kotlinx.coroutines.coroutineScope

/**
 * The install id sent as udid with login and register: the one saved under "uuid" in
 * "AppPreference", or a new one that SetUuid saves there.
 */
suspend fun Context.loadUdid(): String {
    val stored = getSharedPreferences("AppPreference", Context.MODE_PRIVATE).getString("uuid", null)
    return stored ?: coroutineScope { SetUuid(this@loadUdid, null).invoke(this, null) as String }
}

suspend fun getClientIdOrUdid(context: Context): String = context.loadUdid()
