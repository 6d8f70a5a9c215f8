/*
 * Loads one page of active orders for ActiveOrdersFragment and applies it to the fragment's
 * adapter, scroll listener and loading view. It sets the page and loading state, runs
 * ActiveOrdersRequest on the IO dispatcher, then branches on response.status. The branches handle
 * success with a list of orders, a server-reported failure, or no status at all. Every path ends
 * by clearing the listener's loading flag, hiding the loader and removing any leftover loader row.
 * Views are touched both before and after the IO switch, so the caller has to be on the main
 * thread.
 */
package app.orders

import api.request.ActiveOrdersRequest
import app.core.RequestHeaders
import app.util.DataHelpers
import app.util.ParserHelpers
import com.bravoria.base.view.LoadingView
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class MyOrdersFetch(
    private val refresh: Boolean,
    private val fragment: ActiveOrdersFragment
) {

    suspend operator fun invoke() {
        (fragment.binding.lvLoading as LoadingView)
            .apply {
                // Refresh resets the page before it is read below; the refreshing indicator shows
                // only for the first page.
                if (refresh) fragment.page = 1
                showLoading()
                if (fragment.page == 1) showRefreshing()
            }
        val page = fragment.page
        // A missing key gives the empty default, but a null arguments bundle throws here.
        val sellerChatId = fragment.arguments?.getString("seller_chat_id", "")!!
        val activeOrdersResponse = withContext(Dispatchers.IO) {
            ActiveOrdersRequest(
                page,
                sellerChatId,
                null
            ).invoke(this, null) as ResponseWrapper

        }

        if (activeOrdersResponse.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val listOfOrders = activeOrdersResponse.jsonBody
                ?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("orders")

            val meta = activeOrdersResponse.jsonBody
                ?.optJSONObject("response")?.optJSONObject("data")
                ?.optJSONObject("meta")
            // meta may be null here when the response has no meta object.
            val pagination = DataHelpers.parsePagination(meta)

            val newOrders = listOfOrders
                ?.let { ParserHelpers.parseOrders(it) }
            newOrders?.let {
                fragment.adapter?.let {
                    // Page 1 replaces items wholesale, which also discards any loader row, so the
                    // flag is reset with it.
                    if (fragment.page == 1) {
                        it.items = ArrayList(newOrders)
                        it.isLoadingMore = false
                        it.notifyDataSetChanged()
                    } else {
                        // Example: 15 orders plus a loader row make 16 items. The loader is
                        // removed, leaving oldSize 15, and the new orders are inserted starting at
                        // position 15.
                        var oldSize = it.items.size
                        if (it.isLoadingMore) {
                            oldSize--
                            it.items.removeAt(it.items.size - 1)
                            it.isLoadingMore = false
                            // After removal the size equals the index the loader row had.
                            it.notifyItemRemoved(it.items.size)
                        }
                        it.items.addAll(newOrders)
                        it.notifyItemRangeInserted(oldSize, newOrders.size)
                    }
                }
                fragment.scrollListener?.run {
                    // An empty page stops further loading; perPage, or 15 when absent, becomes the
                    // threshold before checkLoadMore may request the next page.
                    isEndReached = newOrders.isEmpty()
                    visibleThreshold = pagination.perPage ?: 15
                    isLoading = false
                    checkLoadMore()
                }
            }
            val adapter = fragment.adapter
            // Shows the empty state when there is no adapter or the list ended up empty, including
            // when the orders array was missing.
            if (adapter == null || adapter.items.size == 0) {
                (fragment.binding.lvLoading as LoadingView)
                    .showEmpty(
                        RequestHeaders.getCurrentResources()?.getString(R.string.no_data)
                            ?: ""
                    )
            }
        } else if (activeOrdersResponse.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
            val responseJson = activeOrdersResponse.jsonBody?.optJSONObject("response")
            // Uses the server message when it is non-empty, else the localized generic error, else
            // an empty string.
            fragment.showToast(
                responseJson?.optString("message")?.takeIf { it.isNotEmpty() }
                    ?: (RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                        ?: "")
            )
        } else {
            // With no status in the body, the wrapper's own message is shown instead.
            fragment.showToast(
                activeOrdersResponse.message
                    ?: (RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                        ?: "")
            )
        }
        fragment.scrollListener?.isLoading = false
        (fragment.binding.lvLoading as LoadingView).hideLoading()
        // This clears a loader row left by any branch that did not already remove it, such as a
        // failed response.
        fragment.adapter
            ?.takeIf { it.isLoadingMore }
            ?.let {
                val size = it.items.size
                it.items.removeAt(size - 1)
                it.notifyItemRemoved(size - 1)
                it.isLoadingMore = false
            }
    }
}
