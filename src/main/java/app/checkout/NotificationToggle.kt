/*
 * Sends the notification setting to the server and, only after it reports success, saves it
 * locally and mirrors it to Firestore as "1" or "0".
 */
package app.checkout

import api.FirestoreUtils
import api.UpdateNotificationCall
import app.pref2.saveField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

suspend fun notificationToggle(checked: Boolean) {
        val response = withContext(Dispatchers.IO) { UpdateNotificationCall(checked, null).invoke(this, null) as ResponseWrapper }

        // A missing body, response object or status field counts as failure.
        val success = response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true
        if (!success) return
        withContext(Dispatchers.IO) { saveField(checked, "notification") }
        FirestoreUtils.updateNotifyMe(if (checked) "1" else "0")
    }
