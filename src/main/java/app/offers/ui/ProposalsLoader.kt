/*
 * Loads one page of proposals for a ProposalsFragment and puts them into the fragment's adapter
 * and scroll listener. The class is a suspend function type taking a CoroutineScope, and invoke
 * simply runs load. load moves page back to 1 when reset is set and shows the loading view. It
 * then fetches on Dispatchers.IO and parses "response.data.proposals" into ProposalsModel items
 * with nested Seller and Currency objects. Page 1 replaces the adapter list and later pages append
 * to it. fragment.page, proposalsAdapter and scrollListener are state shared with the fragment, so
 * calls for one fragment should not overlap.
 */
package app.offers.ui

import android.util.Log
import android.view.View
import api2.ProposalsFetch
import app.core.RequestHeaders
import app.model.Currency
import app.model.ProposalsModel
import app.model.Seller
import app.util.DataHelpers
import app.util.ParserHelpers
import app.util.AppUtils.parseLanguages as parseEntries
import app.util.ApiHelpers.parseFiles
import com.bravoria.base.view.LoadingView
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed straight to a coroutine builder
 * such as launch.
 */
class ProposalsLoader(private val reset: Boolean, private val fragment: ProposalsFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * The completion argument is discarded, so this behaves exactly like the primary constructor.
     */
    constructor(reset: Boolean, fragment: ProposalsFragment, completion: Continuation<*>?) : this(reset, fragment)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {

        // The page is reset before it is read for the request, so a reset load always fetches page
        // 1 and takes the replace branch further down.
        if (reset) {
            fragment.page = 1
        }

        val binding = fragment.binding
        val loadingView: LoadingView = binding.loadingView
        loadingView.show()
        loadingView.reset()

        // A null proposal id is sent as 0.
        val request = ProposalsFetch(fragment.proposal.id ?: 0, fragment.page, null)
        // Only the request runs on IO. Everything after this resumes on the caller's context and
        // touches views and the adapter, so the caller has to be on the main thread.
        val response = withContext(Dispatchers.IO) { request.invoke(this, null) as ResponseWrapper }



        // A null body or a missing "response" object matches neither branch. A present object
        // without a "status" key reads as false through optBoolean and goes to the logging branch.
        if (response?.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val data = response.jsonBody?.optJSONObject("response")
                ?.optJSONObject("data")

            val result: ArrayList<ProposalsModel> = arrayListOf()

            // pagination is null when "meta" is absent, and the scroll listener then falls back to
            // its defaults.
            val pagination = response.jsonBody?.optJSONObject("response")
                ?.optJSONObject("data")
                ?.optJSONObject("meta")
                ?.let { DataHelpers.parseRequiredPagination(it) }

            // Entries that are not JSON objects are skipped, so result can be shorter than the
            // array.
            data?.optJSONArray("proposals")?.run {
                for (index in 0 until length()) {

                    val rObj = optJSONObject(index) ?: continue
                    // This is the proposal's own currency object, turned into a Currency at the
                    // currency step; the seller's currency is parsed separately.
                    val removeList = rObj.optJSONObject("currency")

                    // optDouble yields NaN, not 0, when "amount" is missing.
                    val amount = rObj.optDouble("amount")
                    val seller = rObj.optJSONObject("seller")

                    val sellerObj = seller?.run {
                        // For the rating, an empty "rating" falls back to "average_rating", and an
                        // empty or non-numeric value becomes null. For example, "" with "4.5"
                        // gives 4.5.
                        Seller(
                            optLong("id"),
                            optString("first_name"),
                            optString("last_name"),
                            optString("username"),
                            optString("mobile"),
                            optInt("user_type"),
                            optString("email"),
                            optJSONObject("currency")
                                ?.run { DataHelpers.parseCurrency(this) },
                            optJSONObject("country")?.run { ParserHelpers.parseCountry(this) },
                            optString("language"),
                            optBoolean("is_blocked"),
                            optString("about"),
                            optJSONArray("user_languages")?.let { parseEntries(it) },
                            optString("profile_pic"),
                            optJSONArray("media")?.let { parseFiles(it) },

                            (optString("rating").ifEmpty { optString("average_rating") })
                                ?.takeIf { it.isNotEmpty() }?.toDoubleOrNull(),
                            optString("seller_chat_id")
                        )
                    }


                    val currency = removeList?.run {
                        Currency(
                            optInt("id"),
                            optString("name"),
                            optString("symbol")
                        )
                    }


                    // Every item gets the same fixed false flag and trailing 0.
                    result.add(
                        ProposalsModel(
                            rObj.optInt("id"),
                            rObj.optInt("deadline_time"),
                            rObj.optString("title"),
                            rObj.optString("description"),
                            rObj.optString("deadline_unit"),
                            rObj.optString("profile_pic"),
                            rObj.optString("created_at"),
                            amount, false,
                            sellerObj,
                            currency, 0
                        )
                    )
                }
            }

            // With 15 items already shown and 15 new ones, the append path inserts at positions 15
            // to 29 and notifies only that range. Page 1 swaps the list and redraws everything.
            if (fragment.page == 1) {
                fragment.proposalsAdapter.items = result
                fragment.proposalsAdapter.notifyDataSetChanged()
            } else {
                val lastItem = fragment.proposalsAdapter.items.size
                fragment.proposalsAdapter.items.addAll(result)
                fragment.proposalsAdapter.notifyItemRangeInserted(lastItem, result.size)
            }

            // Loading ends when the current page equals lastPage (1 without pagination) or the
            // page came back empty. For example, page 3 with lastPage 3 sets isEndReached.
            fragment.scrollListener?.run {
                this.isEndReached =
                    fragment.page == (pagination?.lastPage ?: 1L).toInt() || result.size == 0
                this.visibleThreshold = pagination?.perPage ?: 15
                this.isLoading = false
                this.checkLoadMore()
            }

            // This checks the whole adapter list rather than this page's result, so an empty later
            // page does not show the message.
            if (fragment.proposalsAdapter.items.isEmpty()) {
                binding.tvOffers.visibility = View.INVISIBLE
                binding.loadingView.showMessage(
                    RequestHeaders.getCurrentResources()?.getString(R.string.no_offers_yet) ?: ""
                )
            } else {
                binding.tvOffers.visibility = View.VISIBLE
            }
        } else if (response?.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
            // A false status only logs the server's "message"; the list is left unchanged.
            val message = response.jsonBody
                ?.optJSONObject("response")
                ?.optString("message")
            Log.e("error : ", message!!)

        }

        // This clears isLoading again so the listener is released even when the status was not
        // true.
        fragment.scrollListener?.isLoading = false
        binding.loadingView.hide()

    }
}
