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
        val cid = ma.binding.flMainContent.id
        ScreenHelper.replaceFragmentWithDefaults(
            ScreenHelper.INSTANCE, GigsListFragment(),
            false, false,
            ma.supportFragmentManager,
            cid, false, null, 100
        )
        // Dismissed after the replacement is requested, so the list opens underneath.
        fragment.dialog?.dismiss()
    }
}
