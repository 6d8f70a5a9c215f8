/*
 * Walks the client's path from a chat to accepting and rating a delivered order. It creates the
 * delivered order, opens the chat with the seller and opens its menu to reach the active orders.
 * From there it picks the order by title and checks the delivered file on the Files tab. It taps
 * Accept, then rates the order in the dialog that follows. Each step is checked against the
 * server's order_details or view_gig data, not only the screen.
 */
package app.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.RatingBar
import android.widget.TextView
import app.orderdetails.OrderDetailsFragment
import com.bravoria.client.R
import com.google.android.material.tabs.TabLayout
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Chat menu → active orders with that seller → order details → accept the delivery → rate it. */
@RunWith(RobolectricTestRunner::class)
class ActiveOrdersTest {

    @Test
    fun clientAcceptsADeliveredOrderFromTheChatMenuAndRatesIt() {
        val token = Backend.saveSession().getString("access_token")
        val orderId = ServerFixtures.deliveredOrder(token)
        val chat = ServerFixtures.openChatWithSelin()
        chat.findViewById<View>(R.id.btn_menu).performClick()
        Screens.follow(chat, 1500, 10000)
        assertTrue(Screens.fragments(chat).contains(ActiveOrdersFragment::class.java.name))
        assertTrue(Screens.texts(chat).contains("I will design a modern logo for your brand"))
        // Only child views the list has laid out are searched. first throws if no laid-out row has
        // the logo gig's title.
        val rows = chat.findViewById<RecyclerView>(R.id.rv_my_orders)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(R.id.tv_order_title).text == "I will design a modern logo for your brand" }
            .findViewById<View>(R.id.cl_item_root).performClick()
        Screens.follow(chat, 1500, 10000)
        assertTrue(Screens.fragments(chat).contains(OrderDetailsFragment::class.java.name))
        // The files tab lists what the seller delivered.
        val tabs = chat.findViewById<TabLayout>(R.id.tl_jobs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Files" }.select()
        Screens.follow(chat, 1000, 10000)
        // logo-final.txt is the file name ServerFixtures.deliveredOrder uploads for the seller.
        assertTrue(Screens.texts(chat).contains("logo-final.txt"))
        val accept = chat.findViewById<TextView>(R.id.btn_primary)
        assertEquals("Accept", accept.text.toString())
        assertEquals("Decline", chat.findViewById<TextView>(R.id.btn_secondary).text.toString())
        accept.performClick()
        Screens.follow(chat, 1500, 10000)
        val order = ServerFixtures.call("order_details?order_id=$orderId", token).getJSONObject("data").getJSONObject("order")
        // After accepting, the server reports status 4 for the order.
        assertEquals(4, order.getJSONObject("status").getInt("id"))
        // The latest dialog is the one accepting opened. It is expected to hold the rating bar,
        // the description field and the submit button.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rb_dialog).rating = 4f
        dialog.findViewById<TextView>(R.id.et_dialog_description).text = "Lovely logo"
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        Screens.follow(chat, 1500, 10000)
        // Gig 3001 is the gig deliveredOrder orders, so the submitted review counts toward its
        // reviews_total.
        val gig = ServerFixtures.call("view_gig/3001", token).getJSONObject("data").getJSONObject("gig")
        assertEquals(3, gig.getInt("reviews_total"))
    }
}
