/*
 * Checks two ways into a seller's profile. One is the name in a seller chat's header, which relies
 * on the saved session and the chat fixture. The other is the profile picture on an order's
 * details, reached from the signed-in main screen. The second test first submits an order summary
 * for gig 3007 and package 4012 through the API, so My orders has the row it finds by title. It
 * then switches the profile's pager to its gigs page and opens the first gig there.
 */
package app.checkout

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.gig.GigsFragment
import app.gigs.OrderListingFragment
import app.home.Ui
import app.orderdetails.OrderDetailsFragment
import app.ui.SignedInUi
import gig.detail.GigDetailFragment
import app.orders.ServerFixtures
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat header of a seller's chat opens that seller's profile, loaded from the server by chat id. */
@RunWith(RobolectricTestRunner::class)
class SellerProfileTest {

    @Test
    fun chatHeaderOpensTheSellersProfileByChatId() {
        Backend.saveSession()
        val chat = ServerFixtures.openChatWithSelin()
        chat.findViewById<View>(R.id.tv_name).performClick()
        Screens.follow(chat, 1500, 10000)
        assertTrue(Screens.fragments(chat).contains(SellerProfileFragment::class.java.name))
        // The bio is server text, so finding it shows the profile's data loaded, not only that the
        // fragment was shown.
        assertTrue(Screens.texts(chat).contains("Brand designer with ten years of logo work."))
    }

    @Test
    fun aGigTappedOnTheProfileOpenedFromAnOrderOpensThatGig() {
        val main = SignedInUi.main()
        SignedInUi.api("submit_order_summary", mapOf("gig_id" to "3007", "package_id" to "4012"))
        main.findViewById<View>(R.id.menu_my_orders).performClick()
        SignedInUi.settle(main, 2500)
        SignedInUi.row(SignedInUi.frag(main, OrderListingFragment::class.java)!!.binding.rvOrders, "I will teach you conversational English")
            .findViewById<View>(R.id.cl_item_root).performClick()
        SignedInUi.settle(main, 1500)
        SignedInUi.frag(main, OrderDetailsFragment::class.java)!!.requireView().findViewById<View>(R.id.iv_profile_pic).performClick()
        SignedInUi.settle(main, 1500)
        (SignedInUi.frag(main, SellerProfileFragment::class.java)!!.getBinding().vpSeller as ViewPager2).currentItem = 1
        SignedInUi.settle(main, 1500)
        val gigs = SignedInUi.frag(main, GigsFragment::class.java)!!
        // The first item's id is read before the tap so it can be matched with the detail
        // fragment's gigId, which is a String, hence toString().
        val first = (gigs.adapter!!.items[0] as app.model3.Gig).id
        Ui.row(gigs.getBinding().listView, 0).performClick()
        SignedInUi.settle(main, 1500)
        assertEquals(first.toString(), SignedInUi.frag(main, GigDetailFragment::class.java)!!.gigId)
    }
}
