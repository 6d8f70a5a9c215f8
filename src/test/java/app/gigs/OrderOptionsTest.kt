/*
 * Creates an order on the server for a fixed gig and package, then opens My orders and finds that
 * order's row by gig id. It then uses the row's options sheet. Rate must not open a rating dialog,
 * because the order is not completed. Reorder must open the gig's detail.
 */
package app.gigs

import android.view.View
import app.home.Ui
import app.ui.OptionsBottomSheet
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import gig.detail.GigDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My orders' row options: rating is only offered for a completed order; reorder opens the order's gig. */
@RunWith(RobolectricTestRunner::class)
class OrderOptionsTest {
    @Test
    fun rateNeedsACompletedOrderAndReorderOpensTheGig() {
        val a = Ui.start() as MainActivity
        // The order is created through the API before the screen opens, so the list loads with it.
        val order = Ui.post("/api/submit_order_summary", mapOf("gig_id" to "3007", "package_id" to "4012"))
        assertTrue(order.toString(), order.getBoolean("status"))
        a.binding.btnMyOrders.performClick()
        Ui.settle(a, 2000)
        // Takes the last resumed order list, because several instances can sit in nested fragment
        // managers.
        val list = Ui.all(a.supportFragmentManager).filterIsInstance<OrderListingFragment>().last { it.isResumed }
        val pos = (list.binding.rvOrders.adapter as OrderListAdapter).orders.indexOfFirst { it?.gig?.id.toString() == "3007" }
        fun options() {
            Ui.row(list.binding.rvOrders, pos).findViewById<View>(R.id.iv_options).performClick()
            Ui.settle(a)
        }
        options()
        val dialogBefore = ShadowDialog.getLatestDialog()
        Ui.shown<OptionsBottomSheet>(a).requireView().findViewById<View>(R.id.tv_rate).performClick()
        Ui.settle(a)
        // Rating counts as refused if no new dialog appeared, or if the new one has no rating bar.
        assertTrue(ShadowDialog.getLatestDialog() === dialogBefore || ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rb_dialog) == null)
        // The options sheet is expected to still be shown after the refused rate, so reorder is
        // tapped on the same sheet.
        Ui.shown<OptionsBottomSheet>(a).requireView().findViewById<View>(R.id.tv_reorder).performClick()
        Ui.settle(a)
        assertEquals("3007", Ui.shown<GigDetailFragment>(a).gigId)
        assertTrue(Ui.texts(a).contains("I will teach you conversational English"))
    }
}
