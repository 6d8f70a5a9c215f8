/*
 * Opens the gig detail screen from the seller profile. It builds a GigDetailFragment, gives it the
 * id as a string, and swaps it into the main activity's content container. Host's activity must be
 * a MainActivity, or the cast throws.
 */
package gig.detail

import app.checkout.SellerProfileFragment
import app.ui2.ScreenHelper
import com.bravoria.client.ui.main.MainActivity

class GigChatOpener(private val host: SellerProfileFragment) : (Long) -> Unit {

    override fun invoke(gigId: Long) {
        val detailFragment = GigDetailFragment()
        detailFragment.gigId=gigId.toString()
        // Navigate to GigDetailFragment
        ScreenHelper.INSTANCE.replaceFragment(
            detailFragment,
            false, false,
            (host.getActivity() as MainActivity).supportFragmentManager,
            (host.getActivity() as MainActivity)
                .binding
                .flMainContent.id,
            true, SellerProfileFragment.TAG
        )
    }
}
