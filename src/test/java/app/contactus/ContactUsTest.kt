/*
 * Opens Contact us from the main menu and sends the empty form, expecting field errors for subject
 * and message. It then fills both fields and sends again, checking the request Backend.server
 * recorded under contact. Confirming the result dialog must close the fragment without finishing
 * the main activity.
 */
package app.contactus

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.SignedInUi
import app.ui.SignedInUi.settle
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    @Test
    fun contactUsSendsTheMessageAndShowsServerFieldErrors() {
        val main = SignedInUi.main()
        main.findViewById<View>(R.id.menu_contact_us).performClick()
        settle(main)
        val root = SignedInUi.frag(main, ContactUsFragment::class.java)!!.requireView()
        root.findViewById<View>(R.id.btn_send).performClick()
        settle(main, 1500)
        val subjectError = root.findViewById<TextView>(R.id.subject_error_tv)
        val messageError = root.findViewById<TextView>(R.id.description_error_tv)
        assertEquals(View.VISIBLE, subjectError.visibility)
        // Errors are matched by a word, ignoring case, and the actual text is the assertion
        // message.
        assertTrue(subjectError.text.toString(), subjectError.text.contains("subject", ignoreCase = true))
        assertTrue(messageError.text.toString(), messageError.text.contains("message", ignoreCase = true))

        root.findViewById<EditText>(R.id.et_subject).setText("Invoice question")
        root.findViewById<EditText>(R.id.et_message).setText("Where can I find my invoice?")
        root.findViewById<View>(R.id.btn_send).performClick()
        settle(main, 1500)
        // The empty first send may also have been recorded, so last() takes the newest request,
        // the filled one.
        val sent = Backend.server.recorded("contact").last()
        assertEquals("Invoice question", sent.getString("subject"))
        assertEquals("Where can I find my invoice?", sent.getString("message"))
        // The confirmation is the latest dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        settle(main)
        assertNull(SignedInUi.frag(main, ContactUsFragment::class.java))
        // Closing the fragment must leave the main activity running.
        assertFalse(main.isFinishing)
    }
}
