/*
 * Sends documents from the chat's attach sheet by answering the system picker's request with a
 * content URI whose stream the shadow content resolver serves. pickDocument performs the
 * click-and-result sequence. documents() reads back the message texts of every document message in
 * Firestore, so the last check sees what both picks sent together. The broken URI is picked first,
 * which is what lets the empty list show that the failed read sent nothing.
 */
package app.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.orders.ServerFixtures
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.google.firebase.firestore.FirebaseFirestore
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Chat → attach → file → a document from the system picker: a document message, or none when it can't be read. */
@RunWith(RobolectricTestRunner::class)
class DocumentPickerTest {

    /**
     * Needs the attach sheet to be open. The result is delivered for the exact intent the file
     * button started.
     */
    private fun pickDocument(chat: Activity, uri: Uri) {
        val picker = (chat as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.single { it is MediaPickerFragment } as MediaPickerFragment
        picker.requireDialog().findViewById<View>(R.id.btn_file).performClick()
        val request = shadowOf(chat).nextStartedActivityForResult.intent
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        Screens.follow(chat, 1500, 10000)
    }

    /**
     * Starts the query, idles the main looper so the task completes, then maps each document's
     * message field. A missing field gives null.
     */
    private fun documents(): List<String?> {
        val sent = FirebaseFirestore.getInstance().collection("chatMessages").whereEqualTo("messageType", "document").get()
        shadowOf(Looper.getMainLooper()).idle()
        return sent.result.documents.map { it.getString("message") }
    }

    @Test
    fun aPickedDocumentIsSentUnlessItCouldNotBeRead() {
        Backend.saveSession()
        val chat = ServerFixtures.openChatWithSelin()
        chat.findViewById<View>(R.id.btn_attach).performClick()
        Screens.follow(chat, 1000, 10000)
        // A provider that fails while the document is copied: nothing is sent and the picker stays.
        val broken = Uri.parse("content://docs.example/broken.pdf")
        shadowOf(chat.contentResolver).registerInputStream(broken, object : InputStream() {
            // Every read throws, so copying fails at the first byte.
            override fun read(): Int = throw IOException("gone")
        })
        pickDocument(chat, broken)
        assertEquals(listOf<String?>(), documents())
        // The media picker must still be shown after the failed read.
        assertTrue(Screens.fragments(chat).contains(MediaPickerFragment::class.java.name))
        // A provider that serves the bytes but answers no query: the name comes from the path.
        val report = Uri.parse("content://docs.example/report.pdf")
        shadowOf(chat.contentResolver).registerInputStream(report, ByteArrayInputStream("quarterly".toByteArray()))
        pickDocument(chat, report)
        // Exactly one document message must exist after both picks, named report.pdf.
        assertEquals(listOf<String?>("report.pdf"), documents())
    }
}
