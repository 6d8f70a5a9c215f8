/*
 * Covers the conversation list and chat screens against Firestore documents the fixtures write.
 * One test opens a chat that shows a seeded message and then sends a trimmed one. Another checks
 * the active and archived tabs, the unread count and the archive action. A third rebinds a row to
 * a conversation whose other user has no profile. The last opens the newest chat after a
 * new-message notification launches the splash screen. Most checks read the conversation document
 * back, so they cover the unread, preview and archived fields written to Firestore, not only the
 * screen. Each test saves a session before any screen opens.
 */
package app.conversations

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.orders.ServerFixtures
import chat.details.ChatDetailsFragment
import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.splash.SplashActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Dashboard tab 3 → the conversation list (Firestore) → a tap opens that chat; swipe actions archive. */
@RunWith(RobolectricTestRunner::class)
class ConversationsTest {
    /**
     * The conversation id is the two chat user ids joined by |, the same id the seeded message
     * carries in conversationId.
     */
    private val conv = "ChatConversations/chat-1001|chat-2001"

    @Test
    fun conversationOpensItsChatWhichReadsAndSendsMessages() {
        Backend.saveSession()
        // Seconds, not milliseconds. The value ends the message's document id and is stored as a
        // string timestamp.
        val now = System.currentTimeMillis() / 1000
        // Every field is set, with empty location and path strings, for a plain text message from
        // the seller to this user.
        ServerFixtures.put("chatMessages/chat-1001|chat-2001|$now", mapOf("id" to "chat-1001|chat-2001|$now",
            "conversationId" to "chat-1001|chat-2001", "fromId" to "chat-2001", "toId" to "chat-1001",
            "message" to "Hello there", "messageType" to "message", "timestamp" to "$now",
            "latitude" to "", "longitude" to "", "pathUrl" to ""))
        val chat = ServerFixtures.openChatWithSelin()
        assertTrue(chat.javaClass.name, chat is ChatContainerActivity)
        assertTrue(Screens.fragments(chat).contains(ChatDetailsFragment::class.java.name))
        assertTrue(Screens.texts(chat).containsAll(listOf("Selin Kaya", "Online", "Hello there")))
        // Opening the chat clears the unread count addressed to this user.
        assertEquals(listOf<String>(), ServerFixtures.doc(conv)!!["unreadMessagesIds"])
        // The typed text has surrounding spaces, while the query and assertions use Hi Selin, so
        // the stored message must be trimmed.
        chat.findViewById<EditText>(R.id.et_msg).setText("  Hi Selin  ")
        chat.findViewById<View>(R.id.btn_send).performClick()
        Screens.follow(chat, 1500, 10000)
        val sent = FirebaseFirestore.getInstance().collection("chatMessages").whereEqualTo("fromId", "chat-1001")
            .whereEqualTo("message", "Hi Selin").get()
        // The query is started before idling the main looper, because the task's result is read
        // right after.
        shadowOf(Looper.getMainLooper()).idle()
        val doc = sent.result.documents.single()
        assertEquals("Hi Selin", doc.getString("message"))
        assertEquals("message", doc.getString("messageType"))
        assertTrue(Screens.texts(chat).contains("Hi Selin"))
        // The seller now has the unread message and the conversation's preview.
        val after = ServerFixtures.doc(conv)!!
        assertEquals("chat-2001", after["unreadUser"])
        // The unread ids must hold exactly the new message's Firestore id, where opening the chat
        // had left an empty list.
        assertEquals(listOf(doc.id), after["unreadMessagesIds"])
        assertEquals("Hi Selin", after["lastMessage"])
    }

    @Test
    fun activeListShowsUnreadCountAndArchivingMovesTheConversationToArchived() {
        Backend.saveSession()
        // The argument is the conversation's last message, which the row is then expected to show.
        val main = ServerFixtures.chatsWithSelin("See you")
        val tabs = main.findViewById<TabLayout>(R.id.tl_chats)
        // Nothing archived yet: the archived tab says so.
        tabs.getTabAt(1)!!.select()
        Screens.follow(main, 1000, 10000)
        assertTrue(Screens.texts(main).contains(main.getString(R.string.no_conversation_found)))
        tabs.getTabAt(0)!!.select()
        Screens.follow(main, 1000, 10000)
        // 2 is the unread count expected on Selin's row.
        assertTrue(Screens.texts(main).containsAll(listOf("Selin Kaya", "See you", "2")))
        main.findViewById<View>(R.id.btn_archive).performClick()
        Screens.follow(main, 1000, 10000)
        // Archiving adds this user's chat id, chat-1001, to the conversation's archived list and
        // shows the success toast.
        assertEquals(listOf("chat-1001"), ServerFixtures.doc(conv)!!["archived"])
        assertEquals(main.getString(R.string.success_archived), ShadowToast.getTextOfLatestToast())
        // The row leaves the active tab at once and shows up again under the archived tab.
        assertFalse(Screens.texts(main).contains("See you"))
        tabs.getTabAt(1)!!.select()
        Screens.follow(main, 1000, 10000)
        assertTrue(Screens.texts(main).contains("See you"))
    }

    @Test
    fun aRowRefilledWithAConversationWhoseUserIsUnknownKeepsNothingOfTheRowsUser() {
        Backend.saveSession()
        val main = ServerFixtures.chatsWithSelin("See you")
        // A newer conversation, with a user who has no profile, takes the top row that showed Selin.
        val unknown = FirebaseFirestore.getInstance().document("ChatConversations/chat-1001|chat-3001")
        ServerFixtures.put(unknown.path, mapOf("id" to "chat-1001|chat-3001",
            "users" to listOf("chat-1001", "chat-3001"), "lastActiveTimestamp" to "${System.currentTimeMillis() / 1000 + 60}",
            "lastMessage" to "Anyone there?", "lastMessageType" to "message"))
        // finally deletes the extra conversation and idles the looper even if an assertion fails,
        // so the document does not stay behind.
        try {
            Screens.follow(main, 1000, 10000)
            val rows = main.findViewById<RecyclerView>(R.id.rv_conversations)
            // Only attached rows are searched, and single() fails unless exactly one shows the new
            // last message.
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.tv_last_msg).text.toString() == "Anyone there?" }
            // The name must be empty, not Selin's name left over from the row's earlier binding.
            assertEquals("", row.findViewById<TextView>(R.id.tv_name).text.toString())
            row.findViewById<View>(R.id.cl_item).performClick()
            // Tapping the row must open no chat: follow has to return the main activity itself.
            assertEquals(main, Screens.follow(main, 1500, 10000))
        } finally {
            unknown.delete()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aTappedNewMessageNotificationOpensTheNewestConversation() {
        Backend.saveSession()
        // A timestamp a minute ahead, with one unread id m1, makes this conversation the newest.
        ServerFixtures.conversationWithSelin("New one", listOf("m1"), System.currentTimeMillis() / 1000 + 60)
        // The tapped notification's intent carries only its type (ClientFCMService).
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("type", "new_message")
        // The splash activity is built with the push intent, and follow returns the activity it
        // ends on, used here as the main screen.
        val main = Screens.follow(Robolectric.buildActivity(SplashActivity::class.java, push).setup().get(), 3000, 30000)
        main.findViewById<View>(R.id.cl_bab_icon_3).performClick()
        val chat = Screens.follow(main, 1500, 10000)
        assertTrue(chat.javaClass.name, chat is ChatContainerActivity)
        // The chat must be opened for Selin's chat id as the other user.
        assertEquals("chat-2001", chat.intent.getStringExtra("end_user_chat_id"))
    }
}
