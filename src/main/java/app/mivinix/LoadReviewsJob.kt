/*
 * Runs as a suspend block that reads and writes its fragment's paging state: currentPage, adapter,
 * scrollListener and the loading view. The request runs on the IO dispatcher, and the list and
 * view updates run after it on the caller's context. A loading row left by a previous load-more is
 * always removed before the response is applied.
 */
package app.mivinix

import api.SellerRatingsRequest
import app.core.RequestHeaders
import app.util.DataHelpers
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Loads one page of the seller's reviews (GET get_seller_reviews/<seller>?page=) into the adapter.
 * Page 1 replaces the list and later pages append to it; reload restarts from page 1.
 */
class LoadReviewsJob(private val reload: Boolean, private val fragment: MiviNixFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * The completion argument is accepted but not used.
     */
    constructor(reload: Boolean, fragment: MiviNixFragment, completion: Continuation<*>?) : this(reload, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // A reload only resets the page number. Old items stay on screen until the new page 1
        // replaces them.
        if (reload) fragment.currentPage = 1
        if (fragment.currentPage == 1) {
            fragment.binding.loadingView.showLoading()
        }
        val response = withContext(Dispatchers.IO) {
            SellerRatingsRequest(fragment.sellerId, fragment.currentPage, null).invoke(this, null) as ResponseWrapper
        }
        val body = response.jsonBody?.optJSONObject("response")
        // The status is null when the body or its "response" object is missing, and that case
        // falls through to the generic error branch.
        val status = body?.optBoolean("status")
        fragment.adapter?.let {
            // The loading row, if any, goes before the new page is added.
            if (it.isLoadingMore) {
                // The loading row is the trailing null entry. Example: 11 rows including the
                // loader. Removing index 10 leaves size 10, so notifyItemRemoved(10) names the row
                // that was removed.
                it.items.removeAt(it.items.size - 1)
                it.isLoadingMore = false
                it.notifyItemRemoved(it.items.size)
            }
        }
        if (status == true) {
            val data = body.optJSONObject("data")
            val reviews = data?.optJSONArray("reviews")
            val pagination = DataHelpers.parsePagination(data?.optJSONObject("meta"))
            val list = arrayListOf<JSONObject?>()
            if (reviews != null) {
                for (i in 0 until reviews.length()) {
                    reviews.optJSONObject(i)?.let { list.add(it) }
                }
            }
            fragment.adapter?.let {
                if (fragment.currentPage == 1) {
                    it.items = list
                    it.notifyDataSetChanged()
                } else {
                    val start = it.items.size
                    it.items.addAll(list)
                    it.notifyItemRangeInserted(start, list.size)
                }
            }
            fragment.scrollListener?.apply {
                // An empty page marks the end, so no further page is requested. When the server
                // gives no perPage, the threshold is 15.
                isEndReached = list.isEmpty()
                visibleThreshold = pagination.perPage ?: 15
                isLoading = false
                checkLoadMore()
            }
            // This is also true when the adapter is null, because null counts as null-or-empty.
            if (fragment.adapter?.items.isNullOrEmpty()) {
                fragment.binding.loadingView.showMessage("No data")
            }
        } else if (status == false) {
            fragment.showToast(body.optString("message"))
        } else {
            fragment.showToast(response.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
        }
        // Runs after every branch, so a failure still releases the scroll listener and hides the
        // spinner.
        fragment.scrollListener?.isLoading = false
        fragment.binding.loadingView.hideLoading()
    }
}
