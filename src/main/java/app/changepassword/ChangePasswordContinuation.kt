/*
 * Changes the signed-in user's password from the password sheet. It shows a loading dialog, sends
 * the current, new and confirmation passwords through ChangePasswordRequest on the IO dispatcher,
 * and branches on the status flag in the reply's response object. On success it also updates the
 * Firebase user, puts the success text in the profile screen's modal dialog, runs onResult and
 * dismisses the sheet. On a failed status or an exception it shows a toast instead.
 */
package app.changepassword

import androidx.appcompat.widget.AppCompatTextView
import api.ChangePasswordRequest
import app.core.RequestHeaders.getCurrentResources
import com.bravoria.client.R
import settings.ProfileFragment
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun ChangePasswordSheet.changePasswordContinuation(currentPassword: String, newPassword: String, confirmPassword: String) {

    var message: String?

    parentActivity.showLoadingDialog()

    try {
        val response =
            withContext(Dispatchers.IO) { ChangePasswordRequest(
                currentPassword, newPassword, confirmPassword, null
            ).invoke(this, null) as ResponseWrapper }
        // An empty message becomes null here, so the failure branch can fall back to the generic
        // string.
        message = response.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }

        if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            // The signed-in Firebase account takes the new password too, so the next sign-in
            // passes its Firebase step.
            try {
                firebaseAuth?.currentUser?.updatePassword(newPassword)?.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            parentActivity.showToast(message)
            (parentFragment as ProfileFragment).modalDialogController.run {
                (binding.tvMessage as AppCompatTextView).text = getCurrentResources()?.getString(R.string.password_update_success) ?: ""
                animateIn()
            }
            onResult?.invoke()
            dismiss()
        } else {
            parentActivity.showToast(
                message ?: getCurrentResources()?.getString(R.string.something_went_wrong)
            )
        }
    } catch (e: Exception) {
        parentActivity.showToast(getCurrentResources()?.getString(R.string.something_went_wrong))
        e.printStackTrace()
    }
    // This line is reached after success, after a failed status and after a caught exception
    // alike, so the loading dialog shown above is closed on each of these paths.
    parentActivity.dismissLoadingDialog()
}
