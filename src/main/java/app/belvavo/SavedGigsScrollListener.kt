package app.belvavo

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.EndlessScrollListener

/**
 * Loads the next page of saved gigs when the list nears its end, showing a loading row (a null
 * entry) at the bottom meanwhile.
 */
class SavedGigsScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: BelvaVoFragment
) : EndlessScrollListener(layoutManager, 15) {
    override fun onLoadMore() {
        fragment.savedGigsAdapter?.apply {
            if (!loadingMore) {
                loadingMore = true
                gigs.add(null)
                notifyItemInserted(gigs.size - 1)
            }
        }
        fragment.page++
        fragment.callSavedGigsApi(false)
    }
}
