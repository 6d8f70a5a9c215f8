/*
 * Renders a list of gigs in which a null entry stands for a loading row. getItemViewType picks
 * type 2 or 3 by nullness, onCreateViewHolder builds a card holder or a progress holder to match,
 * and onBindViewHolder fills only cards. The owning fragment mutates gigs and loadingMore from
 * outside and must send the matching notify calls. Each card holder attaches its click handlers
 * once, when it is created.
 */
package app.belvavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import items.ChoiceItemBinding
import app.model3.Gig
import app.orderdetails.files.SaveClickListener
import app.ui.layout.CardRowBinding
import app.ui.list.ItemClickHandler
import app.ui2.ImageLoader
import app.ui2.TextHelper
import app.util.ApiHelpers.formatDecimal
import com.bravoria.client.R
import ui.recycler.ProgressViewHolder

/**
 * listener receives the list's callbacks. BelvaVoFragment passes a BelvaVoCallbacks here.
 */
class SavedGigsAdapter(val listener: BelvaVoListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole for page 1 and appended to for later pages. While a page loads, it may
     * end with one null loading entry.
     */
    var gigs = ArrayList<Gig?>()
    /**
     * The fragment reads this as the sign that the last entry is the loading row it must remove.
     */
    var loadingMore = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 2 is a gig card, returned by getItemViewType for non-null entries.
            2 -> {
                // Binds the item layout by hand; a missing child view fails with its resource name
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_saved_gig_item, parent, false)
                var missingId = R.id.iv_item_logo
                val ivItemLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_item_logo)
                if (ivItemLogo != null) {
                    missingId = R.id.iv_rate
                    val ivRate = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rate)
                    if (ivRate != null) {
                        missingId = R.id.iv_save
                        val ivSave = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_save)
                        if (ivSave != null) {
                            missingId = R.id.tv_amount
                            val tvAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_amount)
                            if (tvAmount != null) {
                                missingId = R.id.tv_currency
                                val tvCurrency = ViewBindings.findChildViewById<TextView>(view, R.id.tv_currency)
                                if (tvCurrency != null) {
                                    missingId = R.id.tv_item_from
                                    val tvItemFrom = ViewBindings.findChildViewById<TextView>(view, R.id.tv_item_from)
                                    if (tvItemFrom != null) {
                                        missingId = R.id.tv_rating
                                        val tvRating = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rating)
                                        if (tvRating != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                            if (tvTitle != null) {
                                                missingId = R.id.tv_total_rating
                                                val tvTotalRating =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_total_rating)
                                                if (tvTotalRating != null) {
                                                    val binding = CardRowBinding(
                                                        view as CardView, ivItemLogo, ivRate, ivSave, tvAmount,
                                                        tvCurrency, tvItemFrom, tvRating, tvTitle, tvTotalRating
                                                    )
                                                    return BelvaVoViewHolder(binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Type 3 is the loading row for a null entry. onBindViewHolder leaves it as inflated.
            3 -> {
                val binding = ChoiceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProgressViewHolder(binding)
            }

            else -> throw IllegalStateException("")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BelvaVoViewHolder -> {
                // The cast cannot fail here, because card holders are created only for positions
                // holding non-null entries.
                val gig: Gig = gigs[position] as Gig
                val binding = holder.binding

                with(binding) {
                    with(TextHelper.INSTANCE) {
                        // The label text comes from the R.string.from resource, not from the gig.
                        setTextFromResource(badge as TextView, R.string.from, 2)
                        with(ImageLoader.INSTANCE) {
                            // The thumbnail is loaded into footer, with client_placeholder as the
                            // placeholder image.
                            ImageLoader.`loadImage$default`(this, footer as AppCompatImageView, gig.thumbnail, null, false, R.drawable.client_placeholder, null, null, null, 118)
                        }
                        TextHelper.bindText(this, actionRow as TextView, gig.title, 4, null, false, false, 28)
                        // reviewsAverage goes through formatDecimal, the same formatter used for
                        // the price below.
                        TextHelper.bindText(this, accentBar as TextView, formatDecimal(gig.reviewsAverage), 4, null, false, false, 28)

                        // reviewsTotal is wrapped in parentheses, e.g. 42 shows as (42). For the
                        // icon below, a saved value of null counts as not saved.
                        TextHelper.bindText(this, rightLabel as TextView, "(${gig.reviewsTotal})", 4, null, false, false, 28)
                        (leftLabel as ImageView).setImageResource(
                            if (gig.saved == true) R.drawable.ic_saved_item else R.drawable.ic_save_unchecked
                        )
                        // The "from" price is the cheapest package with an amount, as in the other
                        // gig lists; with no packages, currency and amount are bound empty.
                        if (!gig.packages.isNullOrEmpty()) {
                            // Packages without an amount are skipped, e.g. amounts 25, null and 10
                            // pick 10. If no package has an amount, the last one is used and its
                            // amount binds empty.
                            val pkg = gig.packages!!.filter { it.amount != null }.minByOrNull { it.amount!! } ?: gig.packages!!.last()
                            TextHelper.bindText(this, subtitleView as TextView, pkg.currency?.symbol, 4, null, false, false, 28)
                            TextHelper.bindText(this, titleView as TextView, pkg.amount?.let { formatDecimal(it) }, 4, null, false, false, 28)
                        } else {
                            // Both views are bound even without packages, so a recycled card does
                            // not keep the previous gig's price.
                            TextHelper.bindText(this, subtitleView as TextView, null, 4, null, false, false, 28)
                            TextHelper.bindText(this, titleView as TextView, null, 4, null, false, false, 28)
                        }
                    }
                }
            }
        }
    }

    /**
     * The count includes the loading entry when one is present.
     */
    override fun getItemCount() = gigs.size

    // A null entry stands for the loading row
    override fun getItemViewType(position: Int): Int {
        return if (gigs[position] == null) 3 else 2
    }

    inner class BelvaVoViewHolder(
        val binding: CardRowBinding
    ) : RecyclerView.ViewHolder(binding.root as View) {
        /**
         * The click handlers are set once per holder, not on each bind. Each one is given this
         * adapter and this holder.
         */
        init {
            (binding.root as View).setOnClickListener(ItemClickHandler(this@SavedGigsAdapter, this))
            (binding.leftLabel as ImageView).setOnClickListener(SaveClickListener(binding, this@SavedGigsAdapter, this))
        }
    }

    /**
     * Implemented by the adapter's owner. onSaveToggled carries the gig ID together with its list
     * position.
     */
    interface BelvaVoListener {
        fun onSaveToggled(gigId: Long, position: Int)
        fun onGigClicked(gig: Gig)
    }
}
