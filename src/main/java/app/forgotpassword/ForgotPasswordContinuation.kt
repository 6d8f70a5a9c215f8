/*
 * Sends a forgot-password request for the given email and turns the reply into either an error
 * dialog or navigation to the confirmation screen. The request runs on the IO dispatcher with user
 * type 3. The status flag in the reply's response object picks the message. Success uses the
 * server message, failure uses the collected field errors, and an absent status or JSON body uses
 * the wrapper's own message or a generic string.
 */
package app.forgotpassword

import android.text.SpannableStringBuilder
import api.ForgotPasswordCall
import app.auth.GotEmailFragment
import app.core.RequestHeaders.getCurrentResources
import app.ui2.DialogFactory
import com.bravoria.client.R
import com.bravoria.client.ui.authentication.AuthenticationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

suspend fun forgotPasswordContinuation(email: String, view: ForgotPasswordFragment) {
    val apiResponse = withContext(Dispatchers.IO) { ForgotPasswordCall(email, 3, null).invoke(this, null) as ResponseWrapper }

    var statusSuccess: Boolean? = null
    var messageToShow: String

    val responseJson = apiResponse.jsonBody
    if (responseJson != null) {
        statusSuccess = responseJson.optJSONObject("response")?.optBoolean("status")

        if (statusSuccess == true) {
            messageToShow = responseJson.optJSONObject("response")?.optString("message") ?: ""
        } else if (statusSuccess == false) {
            val errorsObj = responseJson.optJSONObject("response")?.optJSONObject("errors")

            // Only these two fields are read, in this order, so their messages appear as separate
            // lines; for example, a user_type error appears above an email error.
            val keys = listOf("user_type", "email")
            val errors = ArrayList<String>()

            for (key in keys) {
                if (errorsObj == null) continue
                val errorMessage = errorsObj.optString(key)
                if (errorMessage.isEmpty()) continue
                errors.add(errorMessage)
            }

            messageToShow = if (errors.size > 0) errors.joinToString("\n") else ""
        } else {
            messageToShow = apiResponse.message ?: getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
        }
    } else {
        messageToShow = apiResponse.message ?: getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
    }

    // A missing status is shown as a failure
    if (statusSuccess != true) {
        // Mask 15872 leaves the positive callback and the whole negative button out.
        DialogFactory.`showResponseDialog$default`(
            DialogFactory.INSTANCE,
            view.context,
            getCurrentResources()?.getString(R.string.title_forgot_password) ?: "",
            R.color.error_text_field,
            SpannableStringBuilder(messageToShow),
            false,
            R.drawable.ic_failure,
            getCurrentResources()?.getString(R.string.btn_done) ?: "",
            R.color.error_text_field,
            R.color.white,
            null, null, null, null, null,
            false,
            15872
        )
    } else {
        val activity = view.activity as AuthenticationActivity?
        if (activity != null) {
            // On success the server's message is passed as email, while the address the user typed
            // goes into resendEmail. User type 3 matches the value sent with the request.
            activity.openFragment(GotEmailFragment().apply { this.email = messageToShow
                this.resendEmail = email
                this.userType = 3
            }, shouldAdd = true, tag = "GotEmailFragment", true)
        }
    }

    // Runs after either branch, including when the activity is null and nothing is opened.
    view.dismissLoadingDialog()
}
