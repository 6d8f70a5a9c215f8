/*
 * Checks the My Orders screen against the local server. open places a real order through
 * SignedInUi.api and then opens the screen from the side menu; both tests read the order list
 * through OrderListingFragment's RecyclerView. One test covers the tabs and the search box, the
 * other the report-an-issue flow from a row's options sheet to the request the server records.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.gigs.OrderListingFragment
import app.ui.SignedInUi.settle
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.SupportFragment

@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    /**
     * The text looked for in the order list; the order placed in open is expected to show under
     * it.
     */
    private val title = "I will teach you conversational English"

    /** Signs in, places a free order (an active one) on the server, opens My Orders from the side menu. */
    private fun open(): Triple<com.bravoria.client.ui.main.MainActivity, View, Long> {
        val main = SignedInUi.main()
        // The form goes out as gig_id=3007&package_id=4012, and the id is read from
        // response.data.order.order_id.
        val order = SignedInUi.api("submit_order_summary", mapOf("gig_id" to "3007", "package_id" to "4012"))
            .getJSONObject("data").getJSONObject("order").getLong("order_id")
        main.findViewById<View>(R.id.menu_my_orders).performClick()
        // The longer wait lets the list load; frag returns null if MyOrdersFragment is not yet
        // added, and the !! then fails the test.
        settle(main, 2500)
        return Triple(main, SignedInUi.frag(main, MyOrdersFragment::class.java)!!.requireView(), order)
    }

    private fun list(main: com.bravoria.client.ui.main.MainActivity): RecyclerView =
        SignedInUi.frag(main, OrderListingFragment::class.java)!!.binding.rvOrders

    @Test
    fun myOrdersShowsActiveAndClosedTabsAndSearchFiltersTheList() {
        val (main, root, _) = open()
        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(2, tabs.tabCount)
        assertTrue(SignedInUi.texts(list(main)).toString(), SignedInUi.texts(list(main)).contains(title))
        val search = root.findViewById<SearchView>(R.id.sv_search)
        // Submitting the query filters the list, and "guitar" must leave the ordered gig out.
        search.setQuery("guitar", true)
        settle(main, 1500)
        assertFalse(SignedInUi.texts(list(main)).contains(title))
        // Closing the search (X on the cleared box) drops the keyword and lists every order again.
        search.setQuery("", false)
        search.findViewById<View>(androidx.appcompat.R.id.search_close_btn).performClick()
        settle(main, 1500)
        assertTrue(SignedInUi.texts(list(main)).contains(title))
        // A matching keyword must keep the row, so the search narrows the list rather than
        // emptying it.
        search.setQuery("English", true)
        settle(main, 1500)
        assertTrue(SignedInUi.texts(list(main)).contains(title))
    }

    @Test
    fun reportAnIssueOnAnOrderReachesTheServerAndNeedsADescription() {
        val (main, _, order) = open()
        SignedInUi.row(list(main), title).findViewById<View>(R.id.iv_options).performClick()
        settle(main)
        SignedInUi.frag(main, OptionsBottomSheet::class.java)!!.requireView().findViewById<View>(R.id.tv_report).performClick()
        settle(main, 1500)
        val support = SignedInUi.frag(main, SupportFragment::class.java)!!.requireView()
        // Sending with no issue chosen and no description must be refused with the app's toast.
        support.findViewById<View>(R.id.btnSend).performClick()
        settle(main, 500)
        assertEquals("Fill the mandatory fields", SignedInUi.toast())
        // The count is read after the refused send, so the check below counts only the valid send.
        val reports = Backend.server.recorded("report").size
        // Spinner position 2 is expected to reach the server as issue_id 3, as the assertion below
        // checks.
        support.findViewById<Spinner>(R.id.spn_issue).setSelection(2)
        support.findViewById<EditText>(R.id.et_description).setText("Nothing arrived yet")
        settle(main, 1200)
        support.findViewById<View>(R.id.btnSend).performClick()
        settle(main, 1500)
        val all = Backend.server.recorded("report")
        assertEquals(reports + 1, all.size)
        assertEquals(order, all.last().getLong("order_id"))
        assertEquals(3, all.last().getInt("issue_id"))
        assertEquals("Nothing arrived yet", all.last().getString("description"))
    }
}
