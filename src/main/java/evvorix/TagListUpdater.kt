package evvorix

import app.model2.AppTag
import app.ui.sheet.BottomSheetPickerTag

/**
 * Shows the tags that match the tag picker's search: the adapter takes the filtered list and
 * redraws. Posted to the UI thread by the picker's query listener.
 */
class TagListUpdater(val fragment: BottomSheetPickerTag, val data: ArrayList<AppTag>) : Runnable {
    override fun run() {
        fragment.adapter.items = data
        fragment.adapter.notifyDataSetChanged()
    }
}
