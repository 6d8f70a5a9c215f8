/*
 * Sends the notification choice to the server and, on a true status, stores it locally and in
 * Firestore as "1" or "0".
 */
package app.client.settings

import settings.ProfileFragment
import api.FirestoreUtils
import api.UpdateNotificationCall
import app.pref2.saveField
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileFragment.toggleNotification(isEnabled: Boolean) {
    // Send the new notification preference to the server
    val response = withContext(Dispatchers.IO) { UpdateNotificationCall(isEnabled, null).invoke(this, null) as ResponseWrapper }
    // Extract relevant information from the JSON response
    val jsonBody = response.jsonBody;
    val apiResponse = jsonBody?.optJSONObject("response")
    // A missing body, a missing response object or a false status leaves both stored values
    // unchanged, and exceptions from the call are not caught here.
    if (jsonBody != null && apiResponse != null && apiResponse.optBoolean("status")) {
        withContext(Dispatchers.IO) {
            saveField(isEnabled, "notification")
        }
        FirestoreUtils.updateNotifyMe(if(isEnabled) "1" else "0")

    }
}
