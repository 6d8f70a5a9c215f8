/*
 * Sends the order's collected chat messages as its files and shows the server's reply. On success
 * it marks the screen exitable, then starts reloading and submitting the gig order side by side on
 * coroutineScope4. The loading dialog stays up for the whole call.
 */
package app.orderdetails

import api.SubmitOrderFilesRequest
import app.core.RequestHeaders
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

internal suspend fun OrderDetailsFragment.submitOrderCoroutine() {
    showLoadingDialog()

    val result =
        withContext(Dispatchers.IO) {
            SubmitOrderFilesRequest(orderId, viewModel.chatMessages, null).invoke(this, null) as ResponseWrapper

        }

    val status = result.jsonBody?.optJSONObject("response")?.optBoolean("status")
    if (status == true) {
        canExit = true
        showToast(result.jsonBody?.optJSONObject("response")?.optString("message"))

        coroutineScope4.launch {
            load()
        }
        coroutineScope4.launch {
            submitGigOrder()
        }
    } else {
        // A false status shows the server message, which org.json's optString turns into an empty
        // string if absent. With no status at all, the raw body text is shown, then the localized
        // error string, then an empty string.
        showToast(
            if (status == false) {
                result.jsonBody?.optJSONObject("response")?.optString("message")
            } else {
                result.stringBody
            }
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
        )
    }

    dismissLoadingDialog()
}
