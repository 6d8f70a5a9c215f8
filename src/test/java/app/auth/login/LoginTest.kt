/*
 * Drives the login screen through AuthSteps helpers under Robolectric and checks where each path
 * lands. The email test compares the UI outcome with a direct server login and reads the user's
 * Firestore document by the chat id the server returns. The unverified case registers without
 * verification, follows the resend link to ResendEmailFragment and counts the mails sent. The
 * social tests deliver the started activity's result back to the login screen. The error test
 * covers local field validation first, then the server's message for a wrong password.
 */
package app.auth.login

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.authentication.ResendEmailFragment
import com.bravoria.client.R
import com.bravoria.client.dev.AuthSteps
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.main.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in from the login screen: email, verification pending, Google and Facebook, and its error paths. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun emailLoginLandsOnMainAndWritesTheFirestoreUser() {
        val screen = AuthSteps.login(Backend.CLIENT_EMAIL, Backend.PASSWORD)
        assertTrue(screen.javaClass.name, screen is MainActivity)
        // A direct server login supplies the chat_id that keys the users document the app should
        // have written.
        val chatId = AuthSteps.serverLogin(Backend.CLIENT_EMAIL, Backend.PASSWORD)
            .getJSONObject("data").getJSONObject("user").getString("chat_id")
        // .result is read at once, so the Firestore task must already be complete here.
        val doc = FirebaseFirestore.getInstance().collection("users").document(chatId).get().result
        assertTrue(doc.exists())
    }

    @Test
    fun unverifiedUserSeesTheResendLinkAndResendMailsAgain() {
        val email = "pending.login@example.test"
        // verify false leaves the account unverified, so login stops at the resend link.
        AuthSteps.register(email, "pending123", verify = false)
        val screen = AuthSteps.login(email, "pending123")
        val link = screen.findViewById<TextView>(R.id.resend_email_text)
        assertEquals(View.VISIBLE, link.visibility)
        val text = link.text as Spanned
        // single asserts that the link text carries exactly one clickable span. Calling onClick on
        // the view runs the same handler a tap would.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        Screens.follow(screen, 500, 5000)
        assertTrue(Screens.fragments(screen).toString(), Screens.fragments(screen).contains(ResendEmailFragment::class.java.name))
        // The count is taken before the click, so the assertion measures exactly one new mail.
        val before = AuthSteps.mailsTo(email)
        AuthSteps.click(screen, R.id.btn_resend)
        assertEquals(before + 1, AuthSteps.mailsTo(email))
    }

    @Test
    fun googleLoginSignsInTheTestAccountThroughSocialLogin() {
        val screen = AuthSteps.loginScreen()
        AuthSteps.click(screen, R.id.google_cl, 500)
        val request = shadowOf(screen).nextStartedActivityForResult
        // The started request's own intent comes back as its result data with RESULT_OK, and the
        // login screen then continues into its social login call.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, request.intent)
        val next = Screens.follow(screen, 3000, 20000)
        assertTrue(next.javaClass.name, next is MainActivity)
    }

    @Test
    fun facebookLoginSignsInTheTestAccountThroughSocialLogin() {
        val screen = AuthSteps.loginScreen()
        screen.findViewById<View>(R.id.facebook_cl).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // Here the started activity is followed, and its own result code and intent are delivered
        // back to the login screen.
        val facebook = Screens.follow(screen, 500, 5000)
        shadowOf(screen).receiveResult(request.intent, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
        val next = Screens.follow(screen, 3000, 20000)
        assertTrue(next.javaClass.name, next is MainActivity)
    }

    @Test
    fun loginShowsFieldErrorsAndTheServersMessageForAWrongPassword() {
        val screen = AuthSteps.loginScreen()
        AuthSteps.type(screen, R.id.email_et, "not-an-email")
        AuthSteps.type(screen, R.id.password_et, "short")
        // The invalid email and the 5-character password must both be rejected on the device, with
        // the localized error strings shown.
        AuthSteps.click(screen, R.id.login_btn, 2500)
        val emailError = screen.findViewById<TextView>(R.id.email_error_tv)
        val passwordError = screen.findViewById<TextView>(R.id.password_error_tv)
        assertEquals(View.VISIBLE, emailError.visibility)
        assertEquals(screen.getString(R.string.err_email_address_invalid_format), emailError.text.toString())
        assertEquals(screen.getString(R.string.err_password_min_8), passwordError.text.toString())

        AuthSteps.type(screen, R.id.email_et, Backend.CLIENT_EMAIL)
        AuthSteps.type(screen, R.id.password_et, "wrongpass1")
        // A well-formed email with a 10-character wrong password passes the local checks, so the
        // email error hides and the server decides.
        val next = AuthSteps.click(screen, R.id.login_btn)
        assertEquals(View.INVISIBLE, emailError.visibility)
        assertTrue(next.javaClass.name, next !is MainActivity)
        // The expected toast is the message the server gives for the same credentials, so the test
        // doesn't hardcode it.
        assertEquals(AuthSteps.serverLogin(Backend.CLIENT_EMAIL, "wrongpass1").getString("message"),
            ShadowToast.getTextOfLatestToast())
    }
}
