/*
 * Sets up a custom offer on the server before the app opens. The seller signs in and creates a
 * custom gig tied to client chat chat-1001, and the offer is written as a chat message that points
 * to that gig and its first package. The test then opens the chat, accepts the offer, and follows
 * the summary screen to the payment page.
 */
package chat.customorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.orders.ServerFixtures
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.OrderPaymentFragment

/** A seller's custom offer in the chat → accept → the custom order summary from the server → pay by card. */
@RunWith(RobolectricTestRunner::class)
class CustomOrderTest {

    @Test
    fun acceptingACustomOfferOpensItsSummaryAndThePaymentPage() {
        Backend.saveSession()
        val seller = ServerFixtures.login("selin@example.test", 2)
        val gig = ServerFixtures.call("add_custom_gig", seller, json = JSONObject().put("budget_amount", 500).put("budget_currency", 3)
            .put("deadline_time", 4).put("deadline_unit", "days").put("description", "Logo with three concepts")
            .put("client_chat_id", "chat-1001")).getJSONObject("data").getJSONObject("gig")
        val pkg = gig.getJSONArray("packages").getJSONObject(0)
        // The offer message as the seller's chat sends it.
        val now = System.currentTimeMillis() / 1000
        // The store key is "chatMessages/" plus the message id, which joins the conversation id
        // and the timestamp.
        ServerFixtures.put("chatMessages/chat-1001|chat-2001|$now", mapOf("id" to "chat-1001|chat-2001|$now",
            "conversationId" to "chat-1001|chat-2001", "fromId" to "chat-2001", "toId" to "chat-1001", "message" to "0",
            "messageType" to "melsavo", "timestamp" to "$now", "latitude" to "", "longitude" to "", "pathUrl" to "",
            "melsaVo" to mapOf("gig_id" to gig.get("id").toString(), "title" to gig.optString("title"),
                "price" to pkg.get("amount").toString(), "currency" to "Turkish Lira", "id" to pkg.get("id").toString(),
                "deadline_time" to "4", "deadline_unit" to "days", "description" to "Logo with three concepts",
                "isAccepted" to "0", "order_id" to "")))
        val chat = ServerFixtures.openChatWithSelin()
        // The chat opens at the first unread message; the user scrolls down to the newest, the offer.
        chat.findViewById<RecyclerView>(R.id.rv_msgs).scrollToPosition(0)
        Screens.follow(chat, 500, 5000)
        chat.findViewById<View>(R.id.btn_accept).performClick()
        Screens.follow(chat, 1500, 10000)
        assertTrue(Screens.fragments(chat).contains(CustomOrderSummaryFragment::class.java.name))
        assertTrue(Screens.texts(chat).contains("Logo with three concepts"))
        // The option card is tapped right before btn_pay with no wait between, so the choice has
        // to take effect at once.
        chat.findViewById<View>(R.id.ll_option_card).performClick()
        chat.findViewById<View>(R.id.btn_pay).performClick()
        Screens.follow(chat, 1500, 10000)
        assertTrue(Screens.fragments(chat).contains(OrderPaymentFragment::class.java.name))
    }
}
