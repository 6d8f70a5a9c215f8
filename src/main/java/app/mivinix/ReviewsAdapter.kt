/*
 * Chooses each row's view type from its entry: null gives type 3, the progress row, and a JSON
 * review gives type 2. LoadReviewsJob changes items and isLoadingMore directly and sends the
 * matching notify calls itself.
 */
package app.mivinix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ImageLoader
import com.bravoria.client.R
import items.ChoiceItemBinding
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.json.JSONObject
import ui.recycler.ProgressViewHolder

/**
 * Rows of a seller's reviews. Entries are review objects as the server sends them, or null for the
 * loading row at the end while the next page loads.
 */
class ReviewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A public field so that the load job can replace the list on page 1 and append to it on later
     * pages.
     */
    @JvmField var items: ArrayList<JSONObject?> = arrayListOf()
    /**
     * Tells the load job that the last entry is a loading row to remove.
     */
    @JvmField var isLoadingMore = false

    class ReviewViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
    ) {
        val ivReviewer: AppCompatImageView = itemView.findViewById(R.id.iv_reviewer)
        val tvReviewerName: TextView = itemView.findViewById(R.id.tv_reviewer_name)
        val ratingBar: MaterialRatingBar = itemView.findViewById(R.id.rating_bar_review)
        val tvReview: TextView = itemView.findViewById(R.id.tv_review)
        val tvReviewDate: TextView = itemView.findViewById(R.id.tv_review_date)
    }

    /**
     * Only null entries get type 3, and onCreateViewHolder gives every type other than 2 a
     * progress row.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] == null) 3 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            2 -> ReviewViewHolder(parent)
            else -> ProgressViewHolder(ChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewViewHolder) {
            // A null entry bound to a review holder is left untouched.
            val review = items[position] ?: return
            val client = review.optJSONObject("client")
            // optString returns "" for a missing key, so listOfNotNull only drops names when
            // client itself is null. Example: a first name with no last name gives the first name
            // followed by one space.
            holder.tvReviewerName.text = listOfNotNull(
                client?.optString("first_name"), client?.optString("last_name")
            ).joinToString(" ")
            ImageLoader.`loadImage$default`(
                ImageLoader.INSTANCE, holder.ivReviewer, client?.optString("profile_pic"), null, false,
                R.drawable.avatar, null, null, null, 118
            )
            // A missing rating shows as zero stars. The double is narrowed to the bar's float.
            holder.ratingBar.rating = review.optDouble("rating", 0.0).toFloat()
            holder.tvReview.text = review.optString("feedback")
            // The date string is shown exactly as the server sends it.
            holder.tvReviewDate.text = review.optString("created_at")
        }
    }

    override fun getItemCount(): Int = items.size
}
