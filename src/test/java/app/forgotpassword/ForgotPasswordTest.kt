/*
 * Drives the forgot-password flow through the login screen and through the mailed reset link, and
 * checks both against the backend's mail log and its login endpoint. The first test taps through
 * the form and counts mails to the fixed client address. The second test registers a fresh user
 * and requests the reset through the API. It then opens the mailed link as a browsable VIEW intent
 * on the splash activity, sets a new password and signs in with it on the server.
 */
package app.forgotpassword

import android.content.Intent
import android.net.Uri
import app.auth.GotEmailFragment
import com.bravoria.base.ui.resetpassword.ResetPasswordActivity
import com.bravoria.client.R
import com.bravoria.client.dev.AuthSteps
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Forgot password from the login screen, the resend on the got-email screen, and the reset from the mailed link. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun forgotPasswordMailsAResetLinkAndTheGotEmailScreenResends() {
        val screen = AuthSteps.loginScreen()
        AuthSteps.click(screen, R.id.forgot_password_tv, 500)
        AuthSteps.type(screen, R.id.et_email, Backend.CLIENT_EMAIL)
        // The mail count is read first so that the later assertions check the increase, whatever
        // mails earlier steps left in the log.
        val before = AuthSteps.mailsTo(Backend.CLIENT_EMAIL)
        AuthSteps.click(screen, R.id.btn_send, 2000)
        assertTrue(Screens.fragments(screen).toString(), Screens.fragments(screen).contains(GotEmailFragment::class.java.name))
        assertEquals(before + 1, AuthSteps.mailsTo(Backend.CLIENT_EMAIL))
        // The last mailed link must point at the reset path, or the mail that arrived is some
        // other mail.
        assertTrue(Backend.server.lastLink(Backend.CLIENT_EMAIL), Backend.server.lastLink(Backend.CLIENT_EMAIL).contains("/password/reset/"))
        AuthSteps.click(screen, R.id.btn_resend, 2000)
        // A resend adds exactly one more mail, so the count is the starting count plus two.
        assertEquals(before + 2, AuthSteps.mailsTo(Backend.CLIENT_EMAIL))
    }

    @Test
    fun theMailedLinkOpensTheResetScreenAndTheNewPasswordSignsIn() {
        Backend.start()
        val email = "reset.me@example.test"
        AuthSteps.register(email, "oldpassword1")
        // The reset is requested through the API, not the form, so this test only depends on the
        // link the server mails.
        AuthSteps.api("POST", "forgot-password", mapOf("email" to email, "user_type" to "3"))
        // Wrapping the link in a browsable VIEW intent aimed at the splash class makes the app
        // receive it the way a tapped mail link would arrive.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Backend.server.lastLink(email)))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(RuntimeEnvironment.getApplication(), AuthSteps.SPLASH)
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(AuthSteps.SPLASH) as Class<android.app.Activity>, link).setup().get()
        val screen = AuthSteps.until(splash, "ResetPasswordActivity")
        assertTrue(screen.javaClass.name, screen is ResetPasswordActivity)
        AuthSteps.type(screen, R.id.new_password_input, "newpassword1")
        AuthSteps.type(screen, R.id.confirm_password_input, "newpassword1")
        AuthSteps.click(screen, R.id.btn_reset, 3000)
        // A true status from the server's login proves the new password was stored, not only that
        // the screen accepted it.
        assertTrue(AuthSteps.serverLogin(email, "newpassword1").toString(), AuthSteps.serverLogin(email, "newpassword1").getBoolean("status"))
    }
}
