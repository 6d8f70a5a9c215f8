/*
 * Sends the device token to the backend on the IO dispatcher, logs the response code, then updates
 * Firestore; a thrown Exception is printed, skipping the remaining steps.
 */
package main

import android.util.Log
import api.FirestoreUtils
import api.updateDeviceToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceTokenUpdateCoroutine {

    suspend operator fun invoke() {
        try {
            val jsonResponse = withContext(Dispatchers.IO) { updateDeviceToken() }
            Log.d("BaseActivity", jsonResponse.code.toString())
            FirestoreUtils.updateDeviceToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
