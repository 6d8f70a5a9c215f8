/*
 * Runs one password change as a suspend call: it shows the parent activity's loading dialog, sends
 * the current, new and repeated password on the IO dispatcher, then reads status and message from
 * the "response" object of the JSON body. On success it also moves the Firebase user to the new
 * password, shows the message and dismisses the sheet. Otherwise it shows the server message or a
 * generic error.
 */
package app.changepassword2

import api.ChangePasswordRequest
import app.core.RequestHeaders
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class ChangePasswordJob(
    private val sheet: ChangePasswordSheet,
    private val currentPassword: String,
    private val newPassword: String,
    private val repeatPassword: String,
) {
    suspend fun execute() {
        sheet.getParentActivity().showLoadingDialog()
        try {
            val response: ResponseWrapper = withContext(
                Dispatchers.IO
            ) {
                ChangePasswordRequest(
                    currentPassword,
                    newPassword,
                    repeatPassword,
                    null
                ).invoke(this, null) as ResponseWrapper
            }
            val jsonResponse = response.jsonBody?.optJSONObject("response")
            val message = jsonResponse?.optString("message")?.takeIf { it.isNotEmpty() }
            // Only an explicit true counts as success; a missing body, response object or status
            // all fall to the failure branch.
            val status = jsonResponse?.optBoolean("status") == true
            if (status) {
                // The signed-in Firebase account takes the new password too, so the next sign-in
                // passes its Firebase step.
                try {
                    sheet.firebaseAuth?.currentUser?.updatePassword(newPassword)?.await()
                } catch (e: Exception) {
                    // A Firebase failure is only logged, so the server-side change stands and the
                    // sheet still closes.
                    e.printStackTrace()
                }
                sheet.getParentActivity().showToast(message)
                sheet.dismiss()
            } else {
                sheet.getParentActivity().showToast(message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            sheet.getParentActivity().showToast(RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong))
            e.printStackTrace()
        }
        // Reached after success, after failure and after any exception caught above, so the dialog
        // opened at the start is closed on each of these paths.
        sheet.getParentActivity().dismissLoadingDialog()
    }
}
