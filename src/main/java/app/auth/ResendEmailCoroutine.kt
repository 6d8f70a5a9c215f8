/*
 * Shows a loading dialog, then sends the resend request on the IO dispatcher through one of two
 * calls, chosen by fragment.completed. It reads a status and message from the response JSON and
 * shows a result dialog styled for success or failure. Views are touched after withContext
 * returns, so the caller must resume on a thread that may update the UI.
 */
package app.auth

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import api.ForgotPasswordCall
import api2.ResendEmailCoroutine
import app.core.RequestHeaders
import net.sydalor.ResponseWrapper
import app.ui2.DialogFactory
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resendEmailCoroutine(
    fragment: GotEmailFragment,
    resend: View
) {
    fragment.showLoadingDialog()

    // Only completed == true uses ResendEmailCoroutine. False or null falls to ForgotPasswordCall with
    // the user type the first request sent.
    val api = if (fragment.completed == true)
        // fragment.resendEmail must be set before this runs, because both branches force it with
        // !!.
        withContext(Dispatchers.IO) { ResendEmailCoroutine(fragment.resendEmail!!, null).invoke(this, null) as ResponseWrapper }
    else withContext(Dispatchers.IO) { ForgotPasswordCall(fragment.resendEmail!!, fragment.userType, null).invoke(this, null) as ResponseWrapper }

    // optBoolean gives false when "status" is absent, so status is null only when jsonBody or its
    // "response" object is missing.
    val status = api.jsonBody?.optJSONObject("response")?.optBoolean("status")
    // True and false both read response.message. Null falls back to api.message, then the generic
    // error string, then "".
    val statusMessage =
        if (status == true)
            api.jsonBody?.optJSONObject("response")?.optString("message") ?: ""
        else if (status == false)
            api.jsonBody?.optJSONObject("response")?.optString("message") ?: ""
        else api.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
    // On success the resend view is hidden, and on failure it stays visible so the user can try
    // again.
    resend.visibility = if (status == true) View.GONE else View.VISIBLE

    // Mask 15872 leaves the positive callback and the whole negative button out.
    DialogFactory.`showResponseDialog$default`(
        DialogFactory.INSTANCE,
        fragment.requireContext(),
        RequestHeaders.getCurrentResources()?.getString(R.string.btn_resend_email) ?: "",
        if (status == true) R.color.lavenderButton else R.color.error_text_field,
        SpannableStringBuilder(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(statusMessage, Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(statusMessage)
        ),
        false,
        if (status == true) R.drawable.ic_success else R.drawable.ic_failure,
        RequestHeaders.getCurrentResources()?.getString(R.string.btn_done) ?: "",
        R.color.white,
        if (status == true) R.color.lavenderButton else R.color.error_text_field,
        null, null, null, null, null,
        true,
        15872
    )

    // Dismissed only after the result dialog is shown, and only when nothing above threw.
    fragment.dismissLoadingDialog()
}
