/*
 * Walks the reset-password flow end to end. It asks the server for a reset mail, opens the mailed
 * link as a browser would through SplashActivity, and checks the form's own field checks before a
 * case that only the server rejects. The fields are reused across the three submits, so each step
 * sets what the next check needs.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bravoria.base.ui.resetpassword.ResetPasswordActivity
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ResetPasswordFormTest {

    @Test
    fun resetFormChecksItsFieldsAndShowsTheServersPasswordRule() {
        Backend.start()
        val c = URL(Backend.server.baseUrl() + "/api/forgot-password").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The email is written without URL encoding, and the server must answer 200 before
        // lastLink can give the link mailed to that address.
        c.outputStream.use { it.write("email=${Backend.CLIENT_EMAIL}".toByteArray()) }
        assertEquals(200, c.responseCode)
        val link = Uri.parse(Backend.server.lastLink(Backend.CLIENT_EMAIL))
        // A VIEW intent with the BROWSABLE category, aimed explicitly at SplashActivity, which
        // must then route it to ResetPasswordActivity.
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val screen = Screens.follow(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get(), 2000, 20000)
        assertTrue(screen.javaClass.name, screen is ResetPasswordActivity)
        val form = (screen as ResetPasswordActivity).binding
        val res = screen.resources

        form.resetButton.performClick()
        assertEquals(View.VISIBLE, form.newPasswordErrorText.visibility)
        assertEquals(res.getString(R.string.reset_password_err_empty_password), form.newPasswordErrorText.text.toString())
        form.newPasswordInput.setText("longenough1")
        form.confirmPasswordInput.setText("different22")
        form.resetButton.performClick()
        assertEquals(res.getString(R.string.reset_password_err_match_password), form.confirmPasswordErrorText.text.toString())

        // Matching, non-empty passwords get past the form's own checks, so the refusal must come
        // from the server and show in a dialog whose message contains 8.
        form.newPasswordInput.setText("short")
        form.confirmPasswordInput.setText("short")
        form.resetButton.performClick()
        Screens.follow(screen, 1500, 10000)
        val dialog = ShadowDialog.getLatestDialog()
        val shown = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertTrue(shown, shown.contains("8"))
    }
}
