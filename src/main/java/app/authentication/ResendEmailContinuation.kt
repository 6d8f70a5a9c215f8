/*
 * Requests another email for the fragment's address off the main thread, then toasts the server's
 * message or a generic error.
 */
package app.authentication

import api2.ResendEmailCoroutine
import app.core.RequestHeaders
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers

suspend fun ResendEmailFragment.resendEmail() {
    showLoadingDialog()

    val response = withContext(
        Dispatchers.IO
    ) { ResendEmailCoroutine(email!!, null).invoke(this, null) as ResponseWrapper }

    val json = response.jsonBody?.optJSONObject("response")

    val status = json?.optBoolean("status")

    // Either status shows the server message; optBoolean reads a missing key as false, so the
    // generic text appears only when the response object itself is absent.
    when (status) {
        false -> showToast(response.jsonBody?.optJSONObject("response")?.optString("message"))
        true -> showToast(response.jsonBody?.optJSONObject("response")?.optString("message"))
        else -> showToast(RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
    }

    dismissLoadingDialog()
}
