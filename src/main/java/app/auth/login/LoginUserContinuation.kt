/*
 * Logs a user in with email and password, then acts on the backend's reply. It shows a loading
 * dialog and gets the Firebase messaging token and the device id. It sends them, with the locale
 * code, to the login request on the IO dispatcher. A true status with a user object goes to the
 * delegate's signIn, and a false status shows either a clickable resend-verification line or the
 * server message.
 */
package app.auth.login

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import api2.LoginUserCoroutine
import app.core.AppConfig
import app.core.RequestHeaders
import app.pref.SocialLoginState
import app.pref.getClientIdOrUdid
import app.ui2.TaskAwaitKt.awaitTask
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.bravoria.client.R
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

suspend fun loginUser(delegate: LoginApiDelegate, email: String, password: String) {
    delegate.view.showLoadingDialog()
    val newToken = suspendCoroutineUninterceptedOrReturn<String?> { awaitTask(FirebaseMessaging.getInstance().token, it) }
    // A null token becomes an empty string, so the request is still sent without one.
    val fcmToken = (newToken as String?).orEmpty()
    val udid = withContext(Dispatchers.IO) {
        getClientIdOrUdid(delegate.view.requireContext())
    }
    val language = AppConfig.getCurrentLocaleCode()
    val result = withContext(Dispatchers.IO) {
        LoginUserCoroutine(email, password, udid, fcmToken, language, null).invoke(this, null) as ResponseWrapper
    }

    // The status is null when the body or the response object is absent, which falls to the else
    // branch; a response object without a status key gives false.
    when (result.jsonBody?.optJSONObject("response")?.optBoolean("status")) {
        true -> {
            val user = result.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONObject("user")
            // optBoolean yields false when notify_me is missing from a present user object; the
            // true default applies only when user is null, a case that shows an error instead.
            val enableNotifications = user?.optBoolean("notify_me") ?: true
            SocialLoginState.isSocialLogin = false
            if (user != null) {
                delegate.signIn(email, password, user, fcmToken, enableNotifications)
            } else {
                delegate.view.showError(result.message)
            }
        }

        false -> {
            val needsVerification = result.jsonBody
                ?.optJSONObject("response")
                ?.optBoolean("verification_pending") == true

            if (needsVerification) {
                delegate.view.dismissLoadingDialog()
                val fullString = RequestHeaders.getCurrentResources()
                    ?.getString(R.string.email_click_to_verify).orEmpty()
                // The string must hold exactly one comma: "A,B" splits into ["A","B"] and only "B"
                // becomes the click target; any other count, or a view with no activity, leaves
                // the resend text hidden.
                val parts = fullString.split(",")
                val view = delegate.view
                if (view.activity != null && parts.size == 2) {
                    val span = ResendEmailSpan(view, email)
                    val spannableString = SpannableStringBuilder()
                        .append(parts[0])
                        .append(",")
                        .append(parts[1], span, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    view.binding.resendEmailText.apply {
                        text = spannableString
                        visibility = View.VISIBLE
                        // Without this movement method, taps on the span would not reach
                        // ResendEmailSpan.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            } else {
                delegate.view.showError(
                    result.jsonBody?.optJSONObject("response")?.optString("message")
                )
            }
        }

        else -> {
            delegate.view.showError(result.message)
        }
    }
}
