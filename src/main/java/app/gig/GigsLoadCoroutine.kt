/*
 * Loads one page of a seller's gigs into the fragment's adapter, either replacing the list or
 * appending to it. run reads and writes shared state on the fragment: page, adapter items, the
 * adapter's loading footer flag and the scroll listener's flags. Page 1 replaces the items and
 * shows the full-screen loader, while later pages remove the loading footer and append. On every
 * outcome the trailing cleanup clears the listener's loading flag, hides the loader and drops any
 * leftover footer.
 */
package app.gig

import api.GetAllGigsCall
import app.core.RequestHeaders
import app.util.DataHelpers
import com.bravoria.client.R
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class GigsLoadCoroutine(private val refresh: Boolean, private val fragment: GigsFragment) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Accepts a completion argument and discards it.
     */
    constructor(refresh: Boolean, fragment: GigsFragment, completion: Continuation<*>?) : this(refresh, fragment)

    /**
     * Lets Java code start this as a coroutine block (launch(scope, …, this)).
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        // With refresh set, the first page is fetched regardless of how far paging had advanced.
        if (refresh) fragment.page = 1
        fragment.binding.loadingView.hideMessage()
        if (fragment.page == 1) {
            fragment.binding.loadingView.showLoading()
        }
        // The request uses the fragment's current page and sellerId, read before switching to the
        // IO dispatcher.
        val response = withContext(Dispatchers.IO) { GetAllGigsCall(fragment.page, fragment.sellerId, null).invoke(this, null) as ResponseWrapper }

        if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val data = response.jsonBody?.optJSONObject("response")?.optJSONObject("data")
            val productsArray = data?.optJSONArray("gigs")
            val metaJson = data?.optJSONObject("meta")
            // Pagination is used only for perPage below.
            val pagination = DataHelpers.parsePagination(metaJson)
            productsArray?.let { jsonArray ->
                val list = DataHelpers.parseProducts(jsonArray)
                if (fragment.page != 1) {
                    fragment.adapter?.let {
                        // Example: 10 items with the footer last gives lastPosition 9. The footer
                        // at index 9 is removed and 15 new items are reported inserted from 9.
                        var lastPosition = it.items.size
                        // Drop the loading footer before appending the next page
                        if (it.isLoading) {
                            lastPosition--
                            it.items.removeAt(it.items.size - 1)
                            it.isLoading = false
                            // After removeAt, items.size equals the footer's old index, so that
                            // index is the one reported removed.
                            it.notifyItemRemoved(it.items.size)
                        }
                        it.items.addAll(list)
                        it.notifyItemRangeInserted(lastPosition, list.size)
                    }
                } else {
                    fragment.adapter?.let {
                        // Copies the parsed list into a new ArrayList and clears the footer flag,
                        // since a full reset discards any footer.
                        it.items = ArrayList<Any?>(list)
                        it.isLoading = false
                        it.notifyDataSetChanged()
                    }
                }
                fragment.scrollListener?.apply {
                    // An empty page marks the end, so no further load-more is attempted.
                    isEndReached = list.isEmpty()
                    // Defaults to 15 when the meta has no perPage.
                    visibleThreshold = pagination.perPage ?: 15
                    isLoading = false
                    // Runs after the flags are reset, so its check sees the updated state.
                    checkLoadMore()
                }
            }
            // Also true when the adapter is null, so "No data" is shown then too.
            if (fragment.adapter?.items == null || fragment.adapter?.items?.size == 0) {
                fragment.binding.loadingView.showMessage("No data")
            }
        } else if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
            val errorMsg = response.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() } ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        } else {
            val errorMsg = response.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        }
        // This cleanup runs after every branch, so a failed load-more still leaves the listener
        // ready to retry.
        fragment.scrollListener?.isLoading = false
        fragment.binding.loadingView.hideLoading()
        // On success the footer was already removed above, so this only acts after an error or a
        // missing gigs array.
        fragment.adapter?.let {
            if (it.isLoading) {
                val pos = it.items.size - 1
                it.items.removeAt(pos)
                it.notifyItemRemoved(pos)
                it.isLoading = false
            }
        }
    }
}
