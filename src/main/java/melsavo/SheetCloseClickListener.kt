package melsavo

import android.view.View

/**
 * Close button of the create-custom-gig sheet: dismisses the sheet without creating anything.
 */
class SheetCloseClickListener(private val fragment: CreateMelsaVoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
