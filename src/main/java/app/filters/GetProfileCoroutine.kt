/*
 * Fetches the user profile on an IO thread. When the response status is true, it stores the user
 * object through saveAuthorization. It then writes a Firestore user record built from that object,
 * the device's messaging token and the notification setting. Any exception is printed and
 * swallowed, including a missing user object or an unset notification setting, so callers never
 * see a failure.
 */
package app.filters

import api.AuthRepository
import api.GetProfileRequest
import app.pref2.AppSettings
import app.pref2.saveAuthorization
import app.util.DataHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONObject
import net.sydalor.ResponseWrapper

suspend fun getProfile() {
    try {
        val data = withContext(
            Dispatchers.IO) {
            GetProfileRequest(null).invoke(this, null)
        } as ResponseWrapper
        if (data.jsonBody != null) {
            val jsonResp: JSONObject?  = data.jsonBody?.optJSONObject("response")
            val jsonStatus: Boolean? =  jsonResp?.optBoolean("status")
            // optBoolean gives false for a missing status key, so only an explicit true continues.
            if (jsonResp != null && jsonStatus == true) {
                val json = data.jsonBody?.optJSONObject("response")?.optJSONObject("data")
                val userJson = json?.optJSONObject("user")!!
                withContext(
                    Dispatchers.IO) {
                    saveAuthorization(userJson, 3)
                }
// Save firestore data
                val authRepo = AuthRepository(FirebaseAuth.getInstance())
                val currentUserId = "1"
                // token.await() suspends until the messaging token task finishes; a failed task
                // throws and ends up in the catch below.
                val userMap =
                    DataHelpers.toFirestoreUser(
                        userJson,
                        currentUserId,
                        FirebaseMessaging.getInstance().token.await(),
                        AppSettings.notificationEnabled.value!!
                    )
                authRepo.saveUser(userMap)
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
