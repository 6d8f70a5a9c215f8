/*
 * One click listener type serves three screens: a file popup's download action, a gig list's save
 * toggle and a saved-gigs list's unsave action. Each constructor fixes kind and stores its three
 * arguments in untyped fields, which onClick casts back according to kind, so each kind only works
 * with the argument types of its own constructor.
 */
package app.orderdetails.files

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import com.bravoria.client.R

import app.model2.FileModel
import app.model3.Gig
import app.gig.GigAdapter
import app.belvavo.SavedGigsAdapter
import app.ui.layout.CardRowBinding
import app.ui.layout.GigItemBinding
import kotlinx.coroutines.launch

// Serves three click handlers; kind selects which one runs
class SaveClickListener : View.OnClickListener {

    /**
     * Set to 0, 1 or 2 by the constructor used and never changed afterwards.
     */
    private val kind: Int
    private val owner: Any
    private val item: Any
    private val anchor: Any

    constructor(owner: OrderDetailsFilesFragment, item: FileModel, anchor: PopupWindow) {
        this.kind = 0
        this.anchor = anchor
        this.owner = owner
        this.item = item
    }

    constructor(owner: GigAdapter, item: GigAdapter.GigViewHolder, anchor: GigItemBinding) {
        this.kind = 1
        this.anchor = anchor
        this.owner = owner
        this.item = item
    }

    constructor(
        owner: CardRowBinding,
        item: SavedGigsAdapter,
        anchor: SavedGigsAdapter.BelvaVoViewHolder
    ) {
        this.kind = 2
        this.anchor = anchor
        this.owner = owner
        this.item = item
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as OrderDetailsFilesFragment
                val file = item as FileModel
                val popupWindow = anchor as PopupWindow

                // The download starts only when the folder, path and name are all present. The
                // popup is dismissed either way.
                if (fragment.downloadFolder != null && file.filePath != null && file.fileName != null) {
                    fragment.scope.launch { downloadFile(fragment, file) }
                }
                popupWindow.dismiss()

            }

            1 -> {
                val adapter = owner as GigAdapter
                val holder = item as GigAdapter.GigViewHolder
                val binding = anchor as GigItemBinding

                val gigModel = adapter.items[holder.bindingAdapterPosition] as Gig
                // The icon is flipped from the current saved flag before the listener hears of the
                // change; saved true shows the unchecked icon and passes false. Both saved and id
                // must be non-null here.
                binding.ivSave.setImageResource(
                    if (gigModel.saved!!) R.drawable.ic_save_unchecked
                    else R.drawable.ic_saved_item
                )
                adapter.listener.onSaveChanged(gigModel.id!!, !gigModel.saved!!)
            }

            else -> {
                val binding = owner as CardRowBinding
                val adapter = item as SavedGigsAdapter
                val holder = anchor as SavedGigsAdapter.BelvaVoViewHolder

                (binding.leftLabel as ImageView).setImageResource(R.drawable.ic_save_unchecked)
                val gigModel2 = adapter.gigs[holder.bindingAdapterPosition] as Gig
                adapter.listener.onSaveToggled(gigModel2.id!!, holder.bindingAdapterPosition)
            }

        }
    }
}
