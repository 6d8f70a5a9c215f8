/*
 * Handles a reset-password submit. It reads the new password from the activity's input field and
 * sends it, together with the activity's email, user type and token, on the IO dispatcher. The
 * result is then mapped to a single message. The loading dialog is shown before the request and
 * dismissed after the message.
 */
package app.ui.callbacks

import api.ResetPasswordRequest
import app.core.AppConfig
import app.util.ApiHelpers.getStringOrNull
import com.bravoria.base.ui.resetpassword.ResetPasswordActivity
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import java.io.IOException

class OnResetPasswordSubmitClicked(
    private val activity: ResetPasswordActivity
) {

    suspend operator fun invoke() {
        activity.showLoadingDialog()

        // An empty password is still sent; only null text makes !! throw, and that happens before
        // the request is built.
        val newPassword = activity.binding.passwordInput.text?.toString()?.trim()!!
        val email = activity.email
        val userType = activity.userType
        val token = activity.token

        val wrapped = withContext(
            Dispatchers.IO
        ) { ResetPasswordRequest(email, userType, token, newPassword, AppConfig.httpClient, null).invoke(this, null) } as ResponseWrapper
        // An IOException is read as lost connectivity; any other non-null exception gets the
        // generic message in the last branch.
        if (wrapped.exception is IOException) {
            activity.showMessage(R.string.device_not_connected_internet, false)
        } else if (wrapped.exception == null) {
            if (wrapped.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
                activity.showMessage(R.string.reset_password_success, true)
            } else {
                // A password validation error takes precedence over the general message
                val message =
                    wrapped.jsonBody?.optJSONObject("response")
                        ?.optJSONObject("errors")?.let { getStringOrNull(it, "password") }
                        ?: wrapped.jsonBody?.optJSONObject("response")
                            ?.let { getStringOrNull(it, "message") }
                        ?: R.string.something_went_wrong
                // message is either a String from the server or the Int resource id used as the
                // fallback, and it is passed on as it is.
                activity.showMessage(message, false)
            }
        } else {
            activity.showMessage(R.string.something_went_wrong, false)
        }
        activity.dismissLoadingDialog()
    }
}
