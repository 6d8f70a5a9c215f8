/*
 * Opens an order from an order_submission push and checks the details screen, including the
 * delivery day under a time zone west of UTC. The push intent carries the type and the order id as
 * extras and is launched on the splash activity. The test then accepts the order through the API
 * and taps Decline on the screen. The app must show the server's refusal message, and the order
 * must keep its accepted status.
 */
package app.orderdetails

import android.content.Intent
import android.widget.TextView
import app.orders.ServerFixtures
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.splash.SplashActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The order_submission push opens the order; a decline the server refuses shows the server's message. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    @Test
    fun orderSubmissionPushOpensTheOrderAndARefusedDeclineShowsTheServersMessage() {
        val token = Backend.saveSession().getString("access_token")
        // Creates the order in the delivered state the push refers to: paid, with files submitted
        // by the seller.
        val orderId = ServerFixtures.deliveredOrder(token)
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("type", "order_submission").putExtra("id", "$orderId")
        // a device west of UTC still shows the server's delivery day
        val zone = TimeZone.getDefault()
        // Only the launch runs under New York time. The finally block restores the default zone
        // even if the launch throws, so later tests keep the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val main = try {
            Screens.follow(Robolectric.buildActivity(SplashActivity::class.java, push).setup().get(), 3000, 30000)
        } finally {
            TimeZone.setDefault(zone)
        }
        assertTrue(Screens.fragments(main).contains(OrderDetailsFragment::class.java.name))
        assertTrue(Screens.texts(main).containsAll(listOf("Selin Kaya", "Accept", "Decline")))
        // The server sends delivery_date as dd-MM-yyyy. The screen must show it as day, full
        // English month name and year, and dayOfMonth has no leading zero, so "05-03" shows as "5
        // March".
        val delivery = LocalDate.parse(ServerFixtures.call("order_details?order_id=$orderId", token).getJSONObject("data")
            .getJSONObject("order").getString("delivery_date"), DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        assertTrue(Screens.texts(main).contains(
            "${delivery.dayOfMonth} ${delivery.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)} ${delivery.year}"))
        // Accepted meanwhile on another device: the server no longer has a delivery to decline.
        ServerFixtures.call("change_order_status", token, mapOf("order_id" to "$orderId", "action" to "accept"))
        // btn_secondary is the Decline button checked for on this screen.
        main.findViewById<TextView>(R.id.btn_secondary).performClick()
        Screens.follow(main, 1500, 10000)
        // The toast must carry the server's own message for the refused decline.
        assertEquals("This order has no delivery to decline.", ShadowToast.getTextOfLatestToast())
        // Status 4 is the status the accept call leaves, so the refused decline changed nothing.
        assertEquals(4, ServerFixtures.call("order_details?order_id=$orderId", token).getJSONObject("data")
            .getJSONObject("order").getJSONObject("status").getInt("id"))
    }
}
