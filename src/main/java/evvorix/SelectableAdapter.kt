package evvorix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemClickHandler
import com.bravoria.client.R

/**
 * List of the multi-select picker (EvvoRix): every row shows an item's label and a check mark
 * while the item is selected. A row click (ItemClickHandler kind 1) toggles the item; with
 * singleSelection the earlier selection is dropped first.
 */
class SelectableAdapter<T>(
    items: List<T>,
    selection: List<T>?,
    multi: Boolean,
    private val labelResolver: LabelResolver<T>
) : RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder>() {

    interface LabelResolver<T> {
        fun getLabel(t: T): String
    }

    /** Every loaded item; the search filters from here. */
    val allItems: ArrayList<T> = ArrayList(items)

    /** The items shown, all of them or the search's matches. */
    var filtered: List<T> = allItems

    val items: List<T>
        get() = filtered

    val selectedItems: ArrayList<T> = ArrayList(selection ?: emptyList())

    val singleSelection: Boolean = !multi

    /** The current selection, handed back when the picker closes. */
    val selection: ArrayList<T>
        get() = selectedItems

    class SelectableViewHolder(val binding: SelectableItemBinding) : RecyclerView.ViewHolder(binding.root)

    class SelectableItemBinding(val root: ConstraintLayout, val tvLabel: TextView, val checkImage: ImageView)

    override fun getItemCount(): Int = filtered.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_selectable, parent, false)
        val binding = SelectableItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.tv_selectable_label),
            view.findViewById(R.id.iv_selectable_check)
        )
        val holder = SelectableViewHolder(binding)
        view.setOnClickListener(ItemClickHandler(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val item = filtered[position]
        holder.binding.tvLabel.text = labelResolver.getLabel(item)
        holder.binding.checkImage.visibility = if (selectedItems.contains(item)) View.VISIBLE else View.INVISIBLE
    }
}
