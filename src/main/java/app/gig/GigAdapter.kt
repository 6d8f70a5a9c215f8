/*
 * Feeds a RecyclerView with a mixed list in which each Gig entry becomes a card row and each null
 * entry becomes a progress row. getItemViewType maps each entry to type 2 or 3, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills only gig rows, since progress rows need
 * no data. Fonts, the "from" label and the click handlers are set once per holder in
 * GigViewHolder's init, so each bind only updates the gig's image, texts, price and save icon.
 */
package app.gig

import app.base.TypefaceLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.core.AppConfig.getCurrentLocaleCode
import app.core.RequestHeaders
import app.model3.Gig
import app.orderdetails.files.SaveClickListener
import items.ChoiceItemBinding
import app.ui.layout.GigItemBinding
import app.ui.list.ItemClickHandler
import app.ui2.ImageLoader
import app.ui2.TextHelper
import app.util.ApiHelpers
import com.bravoria.client.R
import ui.recycler.ProgressViewHolder

class GigAdapter(val listener: GigAdapter.GigActionListener) : RecyclerView.Adapter<ViewHolder>() {
    @JvmField var isLoading: Boolean = false
    /**
     * Entries must be Gig or null; a non-null entry of any other type is given type 2 and then
     * fails the Gig cast in onBindViewHolder.
     */
    @JvmField var items: ArrayList<Any?> = arrayListOf()

    // View type 2 is a gig row, 3 is the loading row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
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
        when (holder) {
            is GigViewHolder -> {
                // The cast holds because only non-null entries get view type 2, which is the only
                // type that creates a GigViewHolder.
                val gig = items[position] as Gig

                holder.binding.apply {
                    ivItemLogo.let {
                        ImageLoader.`loadImage$default`(
                            ImageLoader.INSTANCE, it,
                            gig.thumbnail, null, false,
                            R.color.colorPrimary, null, null, null, 118
                        )
                    }
                    tvTitle.text = gig.title
                    tvRating.text = ApiHelpers.formatDecimal(gig.reviewsAverage)
                    // The review count is shown in parentheses, so a total of 12 reads "(12)".
                    TextHelper.bindText(TextHelper.INSTANCE, tvTotalRating, "(${gig.reviewsTotal})", 0, null, false, false, 30)
                    // saved is nullable, and a null value is shown as not saved.
                    ivSave.setImageResource(
                        if (gig.saved == true) R.drawable.ic_saved_item else R.drawable.ic_save_unchecked
                    )
                    // A gig without packages is bound like one with no priced package, so a
                    // recycled row does not keep the previous gig's price.
                    (gig.packages ?: emptyList()).run {
                        // Cheapest package that has a price
                        val item = filter { it.amount != null }.minByOrNull { it.amount ?: 0.0 }
                        // With package amounts 50.0, null and 30.0, the 30.0 package is picked. If
                        // no package has an amount, item is null and the currency falls back to
                        // the label_currency_qar string, or to an empty string when no current
                        // resources are available.
                        TextHelper.bindText(
                            TextHelper.INSTANCE, tvCurrency, item?.currency?.symbol ?: RequestHeaders.getCurrentResources()?.getString(
                                R.string.label_currency_qar
                            ) ?: "", 0, null, false, false, 30
                        )
                        // A gig with no priced package shows "0.0" as its amount.
                        TextHelper.bindText(
                            TextHelper.INSTANCE, tvAmount, item?.amount?.run { ApiHelpers.formatDecimal(this) }
                                ?: "0.0", 0, null, false, false, 30
                        )
                    }
                }

            }
        }
    }

    inner class GigViewHolder(val binding: GigItemBinding) : ViewHolder(binding.root) {
        init {
            binding.apply {
                // The typeface is chosen from the locale code at the moment the holder is created,
                // so holders that already exist keep their fonts if the locale changes later.
                tvRating.typeface = TypefaceLoader.getLightFont(getCurrentLocaleCode())
                tvTotalRating.typeface = TypefaceLoader.getLightFont(getCurrentLocaleCode())
                tvTitle.typeface = TypefaceLoader.getLightFont(getCurrentLocaleCode())
                TextHelper.INSTANCE.setTextFromResource(
                    tvItemFrom,
                    R.string.from,
                    0
                )
                tvItemFrom.typeface = TypefaceLoader.getMediumFont(getCurrentLocaleCode())
                tvCurrency.typeface = TypefaceLoader.getLightFont(getCurrentLocaleCode())
                tvAmount.typeface = TypefaceLoader.getLightFont(getCurrentLocaleCode())
                // Click listeners are attached once per holder rather than on every bind. They
                // receive the adapter and this holder instead of a gig, because the holder is
                // reused for other gigs as the list scrolls.
                ivSave.setOnClickListener(SaveClickListener(this@GigAdapter, this@GigViewHolder, binding))
                root.setOnClickListener(ItemClickHandler(this@GigAdapter, this@GigViewHolder))
            }
        }
    }

    /**
     * Both callbacks identify a gig by its Long id, and onSaveChanged also carries the new saved
     * state.
     */
    interface GigActionListener {
        fun onSaveChanged(id: Long, saved: Boolean)
        fun onItemClicked(id: Long)
    }
}
