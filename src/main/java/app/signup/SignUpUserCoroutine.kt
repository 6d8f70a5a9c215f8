/*
 * Runs the server side of sign-up as an extension on SignUpApiDelegate. It shows the loading
 * dialog, gets the messaging token, reads the device id on the IO dispatcher and sends every field
 * to RegisterUserCoroutine. If the response status is true and it carries a user object, it hands
 * off to completeSignUp, which closes the dialog only after the Firebase step. In every other case
 * the dialog is dismissed here, after an error has been shown.
 */
package app.signup

import android.view.View
import api2.RegisterUserCoroutine
import app.core.AppConfig
import app.core.RequestHeaders
import app.pref.loadUdid
import app.ui2.TaskAwaitKt.awaitTask
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.bravoria.client.R
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.withContext
import org.json.JSONArray
import kotlinx.coroutines.Dispatchers
import net.sydalor.ResponseWrapper
internal suspend fun SignUpApiDelegate.signUpUser(strFirstName: String, strLastName: String, strUsername: String, strEmail: String, strPassword: String, strAge: String, languages: JSONArray) {
    fragment.showLoadingDialog()

    // A null token becomes an empty string, so registration still goes ahead without one.
    val token = suspendCoroutineUninterceptedOrReturn<String?> { awaitTask(FirebaseMessaging.getInstance().token, it) }?:""

    // building the request parameters
    val context = fragment.requireContext()
    val strDeviceId = withContext(Dispatchers.IO){ context.loadUdid() }
    val lang = AppConfig.getCurrentLocaleCode()

    // registering the user.
    val response = withContext(Dispatchers.IO){
        // Called with the IO scope; the cast throws if the result is not a ResponseWrapper.
        RegisterUserCoroutine(
            strFirstName,
            strLastName,
            strUsername,
            strEmail,
            strPassword,
            strAge,
            strDeviceId,
            token,
            lang,
            languages,
            null
        ).invoke(this, null) as ResponseWrapper
    }


    val jsonResponse = response.jsonBody
    val resJsonObj = jsonResponse?.optJSONObject("response")

    // Only an explicit true status counts as success; a missing response object goes to the else
    // branch.
    if (resJsonObj?.optBoolean("status") == true) {
        val user = resJsonObj.optJSONObject("data")?.optJSONObject("user")
        user.run {
            if (this != null)
                // The token passed here is the same one that was sent to the server.
                completeSignUp(strEmail, strPassword, this, token)
            else {
                fragment.showError(response.message)
                fragment.dismissLoadingDialog()
            }
        }

    } else {
        // optBoolean gives false for a missing status, so this branch runs whenever a response
        // object exists. Only a missing response object falls through to the wrapper's message.
        if (resJsonObj?.optBoolean("status") == false) {
            val messages = resJsonObj.optJSONObject("errors")
            // An empty server message is replaced by the generic string.
            val errorMessage = resJsonObj.optString("message").takeIf { it.isNotEmpty() }
                ?: (RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")

            fragment.showToast(errorMessage)

            // grabbing error messages from the api.
            val strFirstName = messages?.optString("first_name")
            val strLastName = messages?.optString("last_name")
            val strUsername = messages?.optString("username")
            val strEmail = messages?.optString("email")
            val strPassword = messages?.optString("password")

            // displaying messages by visibility.
            strFirstName?.run {
                // optString gives an empty string for an absent key, so only fields the server
                // flagged are shown; labels are never hidden here, so errors from an earlier
                // attempt stay visible.
                if (isNotEmpty()) {
                    fragment.binding.noteView.text = strFirstName
                    fragment.binding.noteView.visibility = View.VISIBLE

                }
            }
            strLastName?.run {
                if (isNotEmpty()) {
                    fragment.binding.referenceView.text = strLastName
                    fragment.binding.referenceView.visibility = View.VISIBLE

                }
            }
            strUsername?.run {
                if (isNotEmpty()) {
                    fragment.binding.footerView.text = strUsername
                    fragment.binding.footerView.visibility = View.VISIBLE

                }
            }
            strEmail?.run {
                if (isNotEmpty()) {
                    fragment.binding.statusView.text = strEmail
                    fragment.binding.statusView.visibility = View.VISIBLE

                }
            }
            strPassword?.run {
                if (isNotEmpty()) {
                    fragment.binding.paymentLabel.text = strPassword
                    fragment.binding.paymentLabel.visibility = View.VISIBLE

                }
            }

        } else
            fragment.showToast(response.message)

        // Runs for both failure kinds, since neither one reaches completeSignUp.
        fragment.dismissLoadingDialog()
    }
}
