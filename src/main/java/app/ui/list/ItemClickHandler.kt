/*
 * Serves nine kinds of list item with one View.OnClickListener. Each constructor stores an owner,
 * a target and a kind code from 0 to 8, and onClick casts owner and target back according to that
 * code. Tag and category kinds pass the clicked item or its index to an adapter callback. Kind 1
 * toggles selection, and kinds 2, 3 and 8 look up the item at the holder's current position. Kind
 * 4 starts or prepares audio playback, and kind 6 reports a time slot.
 */
package app.ui.list

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioPreparedListener
import app.chat.AudioMessageViewHolder
import app.chat.MediaErrorListener
import app.chat.MessageDispatcher
import app.chat.StartPlaybackAction
import app.country.AppTagAdapter
import app.gig.GigAdapter
import app.home.RecommendedAdapter
import app.model2.AppTag
import app.model2.FileModel
import app.model3.Category
import app.model3.Gig
import app.model3.TimeSlot
import app.orderdetails.files.FileListAdapter
import app.belvavo.SavedGigsAdapter
import c7.SlotItemAdapter
import com.bravoria.base.models.Message
import evvorix.SelectableAdapter

// Click listener shared by several list items; kind selects which action runs.
class ItemClickHandler : View.OnClickListener {
    /**
     * What owner holds depends on kind. It is usually the adapter, but for kinds 1 and 4 it is the
     * view holder.
     */
    val owner: Any
    val kind: Int
    /**
     * May be null only for kind 6, whose slot parameter is nullable.
     */
    val target: Any?

    constructor(adapter: TagAdapter, tag: AppTag) {
        this.kind = 0
        this.owner = adapter
        this.target = tag
    }

    /**
     * The order is reversed here: the holder becomes owner and the adapter becomes target.
     */
    constructor(holder: SelectableAdapter.SelectableViewHolder, adapter: SelectableAdapter<*>) {
        this.kind = 1
        this.owner = holder
        this.target = adapter
    }

    constructor(adapter: FileListAdapter, holder: FileListAdapter.FileViewHolder) {
        this.kind = 2
        this.owner = adapter
        this.target = holder
    }

    constructor(adapter: GigAdapter, holder: GigAdapter.GigViewHolder) {
        this.kind = 3
        this.owner = adapter
        this.target = holder
    }

    constructor(holder: AudioMessageViewHolder, message: Message) {
        this.kind = 4
        this.owner = holder
        this.target = message
    }

    constructor(adapter: RecommendedAdapter, category: Category) {
        this.kind = 5
        this.owner = adapter
        this.target = category
    }

    constructor(adapter: SlotItemAdapter, slot: TimeSlot?) {
        this.kind = 6
        this.owner = adapter
        this.target = slot
    }

    constructor(adapter: AppTagAdapter, tag: AppTag) {
        this.kind = 7
        this.owner = adapter
        this.target = tag
    }

    constructor(adapter: SavedGigsAdapter, holder: SavedGigsAdapter.BelvaVoViewHolder) {
        this.kind = 8
        this.owner = adapter
        this.target = holder
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as TagAdapter
                val tag = target as AppTag
                // indexOf gives -1 if the tag is no longer in items, and that -1 is passed on. A
                // null callback makes the click do nothing.
                adapter.onTagClick?.invoke(adapter.items.indexOf(tag))
            }
            1 -> {
                val holder = owner as SelectableAdapter.SelectableViewHolder
                @Suppress("UNCHECKED_CAST")
                val adapter = target as SelectableAdapter<Any?>
                // A holder with NO_POSITION is not bound to a current row, so the click is
                // ignored.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    val item = adapter.items.get(holder.adapterPosition)
                    // Clicking an item that is already selected deselects it and hides its check
                    // mark at once.
                    if (adapter.selectedItems.contains(item)) {
                        holder.binding.checkImage.visibility = View.INVISIBLE
                        adapter.selectedItems.remove(item)
                    } else {
                        var position = RecyclerView.NO_POSITION
                        // In single-selection mode the previous selection is dropped and its row refreshed
                        if (adapter.singleSelection) {
                            if (adapter.selectedItems.size > 0) {
                                // In single-selection mode at most one item is selected, so the
                                // loop finds its row. For example, with items [A, B, C] and B
                                // selected, position becomes 1, the set is cleared, and row 1 is
                                // redrawn without its check.
                                for (selected in adapter.selectedItems) {
                                    position = adapter.items.indexOf(selected)
                                }
                            }
                            adapter.selectedItems.clear()
                            if (position != RecyclerView.NO_POSITION) {
                                adapter.notifyItemChanged(position)
                            }
                        }
                        // The clicked row's check is set directly on its holder rather than
                        // through a notify call.
                        holder.binding.checkImage.visibility = View.VISIBLE
                        adapter.selectedItems.add(item)
                    }
                }
            }
            2 -> {
                val adapter = owner as FileListAdapter
                val holder = target as FileListAdapter.FileViewHolder
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                val item = adapter.items.get(holder.adapterPosition)
                // The row's item must be a FileModel, or this cast throws.
                adapter.listener.onOptionsClick(view, item as FileModel)
            }
            3 -> {
                val adapter = owner as GigAdapter
                val holder = target as GigAdapter.GigViewHolder
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                val gig = adapter.items.get(holder.adapterPosition) as Gig
                // A gig without an id throws here.
                adapter.listener.onItemClicked(gig.id!!)
            }
            4 -> {
                val holder = owner as AudioMessageViewHolder
                val message = target as Message
                val player = holder.player
                // If the player already holds this message's URL, playback resumes without loading
                // the source again.
                if (player?.currentUrl == message.pathUrl) {
                    holder.player?.start()
                } else {
                    // The play button is swapped for the loading bar until preparation finishes or
                    // fails.
                    holder.playButton.visibility = View.INVISIBLE
                    holder.loadingBar.visibility = View.VISIBLE
                    // The player is reset before a new data source is set.
                    holder.player?.reset()
                    try {
                        val audioPlayer = holder.player
                        audioPlayer?.run {
                            setDataSource(message.pathUrl)
                            setOnErrorListener(MediaErrorListener.instance)
                            // Starting playback is left to the prepared listener, which gets a
                            // StartPlaybackAction built from this holder and message.
                            setOnPreparedListener(
                                AudioPreparedListener(
                                    this,
                                    StartPlaybackAction(
                                        holder,
                                        message
                                    )
                                )
                            )
                            handler = Handler(
                                MessageDispatcher(
                                    holder
                                )
                            )
                            // Preparation runs asynchronously, so this call returns before the
                            // source is ready.
                            prepareAsync()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // If setup throws, the loading bar is hidden and the play button is
                        // restored so the user can try again.
                        holder.loadingBar.visibility = View.INVISIBLE
                        holder.playButton.visibility = View.VISIBLE
                    }
                }
            }
            5 -> {
                val adapter = owner as RecommendedAdapter
                val category = target as Category
                adapter.onItemClickListener?.invoke(category)
            }
            6 -> {
                val adapter = owner as SlotItemAdapter
                val slot = target as TimeSlot?
                val listener = adapter.dateAdapter
                // The slot must be non-null and have an id, or this throws. Its date is sent in
                // string form, which becomes "null" when absent.
                listener.onSlotSelected(slot?.id!!, slot?.date.toString())
            }
            7 -> {
                val adapter = owner as AppTagAdapter
                val tag = target as AppTag
                adapter.onTagClick?.invoke(adapter.items.indexOf(tag))
            }
            else -> {
                val adapter = owner as SavedGigsAdapter
                val holder = target as SavedGigsAdapter.BelvaVoViewHolder
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                // Reads from adapter.gigs instead of an items list, at the holder's current
                // position.
                val gig = adapter.gigs.get(holder.adapterPosition) as Gig
                adapter.listener.onGigClicked(gig)
            }
        }
    }
}
