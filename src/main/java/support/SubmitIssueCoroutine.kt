/*
 * Submits an issue report for an order and shows the result in a response dialog. run calls the
 * API on the IO dispatcher, hides the loader, then chooses the message, colours and icon from the
 * status flag. DismissCallback carries that status into the dialog and leaves the screen only
 * after a successful submit.
 */
package support

import android.text.SpannableStringBuilder
import app.core.RequestHeaders
import app.ui2.DialogFactory
import com.bravoria.client.R
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.Dispatchers

class SubmitIssueCoroutine(
    val orderId: Int,
    val issueType: Int,
    val message: String,
    val fragment: SupportFragment
) {
    suspend fun run() {
        // Fully qualified so the API call is not confused with this class of the same simple name.
        val response = withContext(Dispatchers.IO) { api2.SubmitIssueCoroutine(orderId, issueType, message, null).invoke(this, null) as ResponseWrapper }
        fragment.binding.lvLoading.hideLoading()
        // Null only when there is no body or no response object. A missing status inside the
        // response object reads as false.
        val success = response.jsonBody?.optJSONObject("response")?.optBoolean("status")
        val msg = if(success != null)
            // Whenever the response object exists, its message is used, even if empty, because
            // optString defaults to an empty string.
            response.jsonBody?.optJSONObject("response")?.optString("message") ?: ""
        else
            response.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""

        // Only success == true gets the success colours and icon, so a null or false status both
        // show the failure style.
        DialogFactory.`showResponseDialog$default`(
            DialogFactory.INSTANCE,
            fragment.requireContext(),
            RequestHeaders.getCurrentResources()?.getString(R.string.label_report_an_issue) ?: "",
            if (success == true) R.color.lavenderButton else R.color.error_text_field,
            SpannableStringBuilder(msg),
            true,
            if (success == true) R.drawable.ic_success else R.drawable.ic_failure,
            RequestHeaders.getCurrentResources()?.getString(R.string.btn_done) ?: "",
            if (success != true) R.color.error_text_field else R.color.lavenderButton,
            R.color.white,
            DismissCallback(success, fragment),
            null, null, null, null,
            false,
            15360
        )
    }

    /**
     * On dismiss, a successful submit triggers the activity's back press. A failed or unknown
     * result keeps the form open so the user can retry.
     */
    class DismissCallback(val success: Boolean?, val fragment: SupportFragment) : () -> Unit {
        override fun invoke() {
            if (success == true)
                fragment.activity?.onBackPressed()
        }
    }
}
