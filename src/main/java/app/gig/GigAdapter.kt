package app.gig

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.base.getLightFont
import app.base.getMediumFont
import app.core.AppConfig.getCurrentLocaleCode
import app.core.getCurrentResources
import app.model3.Gig
import app.orderdetails.files.SaveClickListener
import app.ui.layout.ChoiceItemBinding
import app.ui.layout.GigItemBinding
import app.ui.list.ItemClickHandler
import app.ui2.ImageLoader
import app.ui2.TextHelper
import app.util.ApiHelpers
import com.bravoria.client.R
import ui.recycler.ProgressViewHolder

class GigAdapter(val listener: GigAdapter.GigActionListener) : RecyclerView.Adapter<ViewHolder>() {
    var isLoading: Boolean = false
    /**
     * Entries are Gig instances, or null for the loading row.
     */
    var items: ArrayList<Any?> = arrayListOf()

    // View type 2 is a gig row, 3 is the loading row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        // Any view type other than 2 or 3 throws IllegalStateException.
        2 -> GigViewHolder(
            GigItemBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.gig_item_layout, parent, false)
            )
        )

        3 -> ProgressViewHolder(
            ChoiceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        else -> error("")
    }

    override fun getItemCount(): Int = items.size

    // A null item stands for the loading row
    override fun getItemViewType(position: Int): Int = if (items[position] == null) 3 else 2

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only gig rows are bound here, and the loading row gets no data.
        when (holder) {
            is GigViewHolder -> {
                // Every non-null entry in items must be a Gig, or this cast throws
                // ClassCastException.
                val gig = items[position] as Gig

                holder.binding.apply {
                    ivItemLogo.let {
                        ImageLoader.loadImage(
                            it,
                            gig.thumbnail,
                            placeholder = R.color.colorPrimary
                        )
                    }
                    tvTitle.text = gig.title
                    tvRating.text = ApiHelpers.formatDecimal(gig.reviewsAverage)
                    TextHelper.bindText(tvTotalRating, "(${gig.reviewsTotal})")
                    // A null saved value shows the unchecked icon, the same as false.
                    ivSave.setImageResource(
                        if (gig.saved == true) R.drawable.ic_saved_item else R.drawable.ic_save_unchecked
                    )
                    // When packages is null this block is skipped, so the currency and amount
                    // views are not set in this bind.
                    gig.packages?.run {
                        // Cheapest package that has a price
                        val item = filter { it.amount != null }.minByOrNull { it.amount ?: 0.0 }
                        // If no package has an amount, item is null: the currency falls back to
                        // the label_currency_qar string, or to an empty string when
                        // getCurrentResources() returns null, and the amount shows "0.0".
                        TextHelper.bindText(
                            tvCurrency, item?.currency?.symbol ?: getCurrentResources()?.getString(
                                R.string.label_currency_qar
                            ) ?: "", TextView.BufferType.SPANNABLE
                        )
                        TextHelper.bindText(
                            tvAmount, item?.amount?.run { ApiHelpers.formatDecimal(this) }
                                ?: "0.0", TextView.BufferType.SPANNABLE
                        )
                    }
                }

            }
        }
    }

    inner class GigViewHolder(val binding: GigItemBinding) : ViewHolder(binding.root) {
        init {
            // Typefaces, the "from" label and click listeners are set once per holder, not on each
            // bind.
            binding.apply {
                tvRating.typeface = getLightFont(getCurrentLocaleCode())
                tvTotalRating.typeface = getLightFont(getCurrentLocaleCode())
                tvTitle.typeface = getLightFont(getCurrentLocaleCode())
                TextHelper.setTextFromResource(
                    tvItemFrom,
                    R.string.from,
                    spannable = TextView.BufferType.SPANNABLE
                )
                tvItemFrom.typeface = getMediumFont(getCurrentLocaleCode())
                tvCurrency.typeface = getLightFont(getCurrentLocaleCode())
                tvAmount.typeface = getLightFont(getCurrentLocaleCode())
                ivSave.setOnClickListener(SaveClickListener(this@GigAdapter, this@GigViewHolder, binding))
                root.setOnClickListener(ItemClickHandler(this@GigAdapter, this@GigViewHolder))
            }
        }
    }

    interface GigActionListener {
        fun onSaveChanged(id: Long, saved: Boolean)
        fun onItemClicked(id: Long)
    }
}
