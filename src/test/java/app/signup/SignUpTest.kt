/*
 * Registers through the sign-up form reached from the login screen's register button. fillForm
 * types every field and picks the first country and the first language from their bottom sheets.
 * The first test checks that a new account opens the resend screen and that the server reports the
 * login as pending verification. The second test submits the fixed client's existing email. The
 * form must stay open and show the same field errors the server returns for that registration.
 */
package app.signup

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authentication.ResendEmailFragment
import app.countrypicker.BottomSheetPickerCountry
import com.bravoria.client.R
import com.bravoria.client.dev.AuthSteps
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import evvorix.EvvoRix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up from the login screen's register button: the form, its pickers, and the server's answer. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    /**
     * Every field is filled, so the server's answer depends only on the username and the email.
     */
    private fun fillForm(screen: Activity, username: String, email: String) {
        AuthSteps.click(screen, R.id.register_btn, 500)
        AuthSteps.type(screen, R.id.edtFirstName, "Nora")
        AuthSteps.type(screen, R.id.edtLastName, "Quill")
        AuthSteps.type(screen, R.id.edtUserName, username)
        AuthSteps.type(screen, R.id.edtEmail, email)
        AuthSteps.type(screen, R.id.edtPassword, "noraquill1")
        AuthSteps.type(screen, R.id.edtConfirmPassword, "noraquill1")
        AuthSteps.click(screen, R.id.edtCountry, 1000)
        // The !! fails the test at once if the country sheet did not open.
        val countries = AuthSteps.sheet(screen, BottomSheetPickerCountry::class.java)!!
        // The first country row; the first test checks that it fills in "Turkey".
        AuthSteps.tapRow(countries.requireView().findViewById<RecyclerView>(R.id.rv_countries), 0)
        Screens.follow(screen, 300, 3000)
        AuthSteps.click(screen, R.id.ivAddPLang, 1000)
        // The language picker is the EvvoRix sheet. Its first row is chosen and then confirmed
        // with done.
        val languages = AuthSteps.sheet(screen, EvvoRix::class.java)!!.requireView()
        AuthSteps.tapRow(languages.findViewById(R.id.rv_items), 0)
        languages.findViewById<View>(R.id.btn_done).performClick()
        // Waits for the sheet to close and the chosen language to reach the form.
        Screens.follow(screen, 300, 3000)
    }

    @Test
    fun signUpRegistersAPendingUserAndOpensTheResendScreen() {
        val screen = AuthSteps.loginScreen()
        fillForm(screen, "noraquill", "nora.quill@example.test")
        assertEquals("Turkey", screen.findViewById<TextView>(R.id.edtCountry).text.toString())
        AuthSteps.click(screen, R.id.btnSignUp, 3000)
        val fragments = Screens.fragments(screen)
        assertTrue(fragments.toString(), fragments.contains(ResendEmailFragment::class.java.name))
        // The sign-up fragment must be gone, not merely covered by the resend screen.
        assertTrue(fragments.toString(), !fragments.contains(SignUpFragment::class.java.name))
        val login = AuthSteps.serverLogin("nora.quill@example.test", "noraquill1")
        // Logging in right after sign-up must report verification_pending, which shows the account
        // was created unverified.
        assertTrue(login.toString(), login.optBoolean("verification_pending"))
    }

    @Test
    fun signUpShowsTheServersFieldErrors() {
        val screen = AuthSteps.loginScreen()
        // Uses the email of the account that already exists, so the server refuses the
        // registration.
        fillForm(screen, "testclient", Backend.CLIENT_EMAIL)
        AuthSteps.click(screen, R.id.btnSignUp, 3000)
        assertTrue(Screens.fragments(screen).contains(SignUpFragment::class.java.name))
        // The same registration is sent straight to the server to get its error text, which the
        // screen must show word for word.
        val errors = AuthSteps.register(Backend.CLIENT_EMAIL, "noraquill1", verify = false).getJSONObject("errors")
        val emailError = screen.findViewById<TextView>(R.id.tvEmailError)
        assertEquals(View.VISIBLE, emailError.visibility)
        assertEquals(errors.getString("email"), emailError.text.toString())
        // The username error also has to become visible after the refused sign-up.
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvUserNameError).visibility)
    }
}
