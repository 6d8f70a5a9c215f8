/*
 * Submits the contact form for a ContactUsFragment and turns the JSON reply into on-screen
 * feedback. The request runs on the IO dispatcher behind a loading dialog. The value of
 * response.status then picks one of three branches: true shows a dialog whose button leaves the
 * screen, false shows a toast plus per-field errors, and any other outcome shows the wrapper's own
 * message.
 */
package app.contactus

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import api2.ContactUsPost
import app.core.RequestHeaders
import app.ui2.DialogFactory
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

/**
 * Sends the contact form on the IO dispatcher and shows the result: a success dialog
 * that closes the screen, or the returned message together with the field errors.
 */
internal suspend fun ContactUsFragment.submitContactUs(
    email: String,
    message: String,
    view: View
) {
    // Paired with dismissLoadingDialog at the end, which runs after every branch below.
    showLoadingDialog()

    // If invoke returns anything other than a ResponseWrapper, this cast throws
    // ClassCastException, and dismissLoadingDialog below is then never reached.
    val result = withContext(Dispatchers.IO) {
        ContactUsPost(email, message, null).invoke(this, null) as ResponseWrapper
    }

    // optBoolean yields false for a missing key, so a response object without status goes to the
    // false branch. Only a missing body or a missing response object reaches the final else.
    if (result.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
        val successMessage = result.jsonBody?.optJSONObject("response")?.optString("message")

        // Tapping the button calls activity?.onBackPressed(), closing this screen. If no current
        // resources are available, the title and button text fall back to an empty string.
        DialogFactory.`showResponseDialog$default`(
            DialogFactory.INSTANCE,
            view.context,
            RequestHeaders.getCurrentResources()?.getString(R.string.contact_us) ?: "",
            R.color.app_blue,
            SpannableStringBuilder(successMessage),
            true,
            R.drawable.ic_checked_checkbox,
            RequestHeaders.getCurrentResources()?.getString(R.string.okay) ?: "",
            R.color.app_blue,
            R.color.white,
            { activity?.onBackPressed() },
            null, null, null, null,
            false,
            15360
        )
    } else if (result.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
        // optString yields "" for a missing message, so an absent or empty server message falls
        // back to the generic something_went_wrong text.
        showToast(
            result.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
        )
        val errors = result.jsonBody?.optJSONObject("response")?.optJSONObject("errors")
        // The error under key subject is shown in amountView and the one under message in
        // subtitleView. Missing keys give "", so the isNotEmpty checks leave those views as they
        // were.
        val emailError: String? = errors?.optString("subject")
        val passwordError: String? = errors?.optString("message")

        if (emailError?.isNotEmpty() == true) {
            (binding.amountView as TextView).text = emailError
            (binding.amountView as TextView).visibility = View.VISIBLE
        }

        if (passwordError?.isNotEmpty() == true) {
            (binding.subtitleView as TextView).text = passwordError
            (binding.subtitleView as TextView).visibility = View.VISIBLE
        }
    } else {
        // Reached when there is no JSON body or no response object, where the wrapper's own
        // message is preferred over the generic text.
        showToast(
            result.message
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
        )
    }

    dismissLoadingDialog()
}
