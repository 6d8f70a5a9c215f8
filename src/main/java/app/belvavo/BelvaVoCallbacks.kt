package app.belvavo

import app.model3.Gig
import app.ui2.ScreenHelper
import com.bravoria.client.ui.main.MainActivity
import gig.detail.GigDetailFragment
import kotlinx.coroutines.launch

/**
 * Row callbacks of the saved gigs list: the heart removes the gig from the saved list, a row
 * opens the gig's detail.
 */
class BelvaVoCallbacks(private val fragment: BelvaVoFragment) : SavedGigsAdapter.BelvaVoListener {
    override fun onSaveToggled(gigId: Long, position: Int) {
        // Every row of this list is saved, so the toggle always unsaves.
        fragment.scope.launch { updateGigFavourite(gigId, false, fragment) }
    }

    override fun onGigClicked(gig: Gig) {
        val activity = fragment.requireActivity() as MainActivity
        val detailFragment = GigDetailFragment()
        detailFragment.gigId = gig.id?.toString()
        ScreenHelper.INSTANCE.replaceFragment(
            detailFragment, false, false,
            activity.supportFragmentManager,
            activity.binding.flMainContent.id,
            false, "GigDetailFragment"
        )
    }
}
