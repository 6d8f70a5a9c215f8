package app.country

import android.view.View
import app.gig.list.GigsListFragment
import app.ui2.ScreenHelper
import com.bravoria.client.ui.main.MainActivity

/**
 * Click listener that opens [GigsListFragment] in the main activity's
 * fragment container and dismisses the dialog of [BottomSheetPostNewJob].
 */
class OpenJobPostClick(
    private val fragment: BottomSheetPostNewJob
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Throws ClassCastException unless the sheet is attached to a MainActivity.
        val ma = fragment.activity as MainActivity
        val cid = ma.binding.fragmentContainer.id
        ScreenHelper.replaceFragment(
            fragment = GigsListFragment(),
            cache = false,
            fm = ma.supportFragmentManager,
            containerId = cid
        )
        // Dismissed after the replacement is requested, so the list opens underneath.
        fragment.dialog?.dismiss()
    }
}
