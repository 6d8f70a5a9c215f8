package evvorix

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the picker sheet fully expanded as soon as it is shown.
 */
object PickerShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
