/*
 * A RecyclerView adapter over a list of gigs in which a null entry becomes a progress row and
 * every other entry becomes a gig card. getItemViewType maps null to 3 and a gig to 2.
 * onCreateViewHolder builds the matching holder and sets the card's fonts once. onBindViewHolder
 * fills in the image, title, rating, save icon and price for each gig, and routes clicks on the
 * card and on the save icon to GigClickListener. The list is a public field, so callers change it
 * directly and must notify the adapter.
 */
package app.gig.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.TypefaceLoader
import app.core.AppConfig
import app.model3.Gig
import items.ChoiceItemBinding
import app.ui.layout.GigItemBinding
import app.ui2.ImageLoader
import app.ui2.TextHelper
import app.util.ApiHelpers
import com.bravoria.client.R
import ui.recycler.ProgressViewHolder

class GigListAdapter(@JvmField val listener: OnGigActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable: getItemCount and the view type both read it at call time, so it must
     * stay in step with notifications sent to the adapter.
     */
    @JvmField var gigs = ArrayList<Gig?>()
    @JvmField var showSaved = false

    // A null entry stands for the loading row
    override fun getItemViewType(position: Int): Int {
        return when (gigs[position]) {
            null -> {
                // Type 3 makes onCreateViewHolder build a ProgressViewHolder.
                3
            }
            else -> {
                // Type 2 makes onCreateViewHolder build a GigViewHolder.
                2
            }
        }
    }

    inner class GigViewHolder(val binding: GigItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to react to save toggles and rating taps. The adapter keeps it in
     * its public listener field.
     */
    interface OnGigActionListener {
        fun onSaveToggled(gigId: Long, isSaved: Boolean)
        fun onRatingClicked(reference: Long?)
    }

    override fun getItemCount(): Int {
        return gigs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Fonts and the "from" label do not depend on the gig, so they are set once per
            // inflated view and binding sets only per-item values.
            2 -> GigViewHolder(
                GigItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.raw_category_items, parent, false)
                ).also {
                    it.tvRating.typeface = TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())
                    it.tvTotalRating.typeface = TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())
                    it.tvTitle.typeface = TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())
                    TextHelper.INSTANCE.setTextFromResource(it.tvItemFrom, R.string.from, 2)
                    it.tvItemFrom.typeface = TypefaceLoader.getMediumFont(AppConfig.getCurrentLocaleCode())
                    it.tvCurrency.typeface = TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())
                    it.tvAmount.typeface = TypefaceLoader.getLightFont(AppConfig.getCurrentLocaleCode())
                }
            )
            // Loading row shown for null entries; onBindViewHolder gives it no data.
            3 -> ProgressViewHolder(
                ChoiceItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> throw IllegalStateException("")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GigViewHolder -> {
                // The cast holds because only type 2, a non-null entry, produces a GigViewHolder.
                val gig = gigs[position] as Gig
                ImageLoader.`loadImage$default`(ImageLoader.INSTANCE, holder.binding.ivItemLogo, gig.thumbnail, null, false, R.color.lavender, null, null, null, 118)
                holder.binding.tvTitle.text = gig.title
                holder.binding.tvRating.text = ApiHelpers.formatDecimal(gig.reviewsAverage)
                TextHelper.bindText(TextHelper.INSTANCE, holder.binding.tvTotalRating, "(${gig.reviewsTotal})", 0, null, false, false, 30)
                // A null saved flag counts as not saved and shows the unchecked icon.
                holder.binding.ivSave.setImageResource(if (gig.saved == true) R.drawable.ic_saved_item else R.drawable.ic_save_unchecked)
                // The card and the save icon both get a GigClickListener, with the gig and the
                // adapter passed in opposite orders, so the two calls use different constructors.
                holder.itemView.setOnClickListener(GigClickListener(this, gig))
                // Currency symbol and amount both come from the first package, as in the other gig
                // lists. Without one they are empty, so a recycled row keeps no previous price.
                holder.binding.tvCurrency.text = ""
                holder.binding.tvAmount.text = ""
                gig.packages?.let {
                    if (it.isNotEmpty()) {
                        // Only the first package is read. With packages [null, p2] the first entry
                        // is null, so the currency and amount stay empty even though p2 exists.
                        it[0]?.let { ref ->
                            holder.binding.tvCurrency.text = ref.currency?.symbol
                            holder.binding.tvAmount.text = ApiHelpers.formatDecimal(ref.amount)
                        }
                    }
                }
                // Set on every bind, so a recycled view's save icon acts on the gig now shown, not
                // the previous one.
                holder.binding.ivSave.setOnClickListener(GigClickListener(gig, this))
            }
        }
    }
}
