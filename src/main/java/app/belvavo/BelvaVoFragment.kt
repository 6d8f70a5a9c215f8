/*
 * Shows a searchable, paged list of gigs fetched from the server. onCreateView binds the layout by
 * hand into binding, and onViewCreated sets click, query and close listeners, wires the list to
 * savedGigsAdapter and scrollListener, then starts the first load. Every load goes through
 * callSavedGigsApi, which fetches one page off the main thread and merges it into the adapter. The
 * fragment, the adapter and the scroll listener share page, searchQuery, the adapter's gigs and
 * loadingMore, and the listener's isLoading and isEndReached flags, so each load must leave them
 * consistent. Loads run in scope, and its children are cancelled when the view is destroyed.
 */
package app.belvavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import api2.AllGigsFetch
import app.auth.ScreenUiBinder
import app.base.BaseFragment
import app.core.AppConfig
import app.core.RequestHeaders
import app.model3.Gig
import app.overlay.ClickListener
import app.ui.callbacks.CallbackDispatcher
import app.ui.layout.PhoneMfaRequest
import app.ui.observers.ObserverDispatcher
import app.ui2.EndlessScrollListener
import app.util.DataHelpers
import com.bravoria.base.view.LoadingView
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class BelvaVoFragment : BaseFragment() {

    /**
     * Created in onViewCreated. When loadingMore is set, callSavedGigsApi removes the adapter's
     * trailing loading entry.
     */
    var savedGigsAdapter: SavedGigsAdapter? = null
    var scrollListener: EndlessScrollListener? = null
    private val retryHandler = ScreenUiBinder(this)
    var searchQuery: String? = null
    lateinit var binding: PhoneMfaRequest
    /**
     * Page to request. A new search resets it to 1, page 1 replaces the list, and any other page
     * appends to it. It is exposed as a plain field.
     */
    @JvmField var page = 1
    /**
     * SupervisorJob keeps one failed load from cancelling the scope. onDestroyView cancels only
     * its children, so the same scope can launch again when the view is recreated.
     */
    private val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the layout by hand; a missing child view fails with its resource name
        val view = inflater.inflate(R.layout.fragment_saved_gig, container, false)
        // missingId always holds the ID being looked up, so the exception below names the first
        // absent view, e.g. R.id.rv_saved_gigs when only the list is missing.
        var missingId = R.id.cl_header
        val clHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_header)
        if (clHeader != null) {
            // The root is cast only after the header is found, and it is passed to PhoneMfaRequest
            // twice: as its root and as a field.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
            if (ivBack != null) {
                missingId = R.id.lv_loading
                val lvLoading = ViewBindings.findChildViewById<LoadingView>(view, R.id.lv_loading)
                if (lvLoading != null) {
                    missingId = R.id.rv_saved_gigs
                    val rvSavedGigs = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_saved_gigs)
                    if (rvSavedGigs != null) {
                        missingId = R.id.sv_search
                        val svSearch = ViewBindings.findChildViewById<SearchView>(view, R.id.sv_search)
                        if (svSearch != null) {
                            missingId = R.id.tv_header
                            val tvHeader = ViewBindings.findChildViewById<TextView>(view, R.id.tv_header)
                            if (tvHeader != null) {
                                binding = PhoneMfaRequest(
                                    rootLayout, clHeader, rootLayout, ivBack, lvLoading,
                                    rvSavedGigs, svSearch, tvHeader
                                )
                                return binding.getRoot()
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppConfig.windowInsets.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this)
        )
        retryHandler.register()
        (binding.mPhoneNumber as ImageView).setOnClickListener(ClickListener(this))
        (binding.mSafetyNetToken as SearchView).apply {
            // The search box may grow to 80% of the screen width, e.g. 864 px on a display 1080 px
            // wide.
            maxWidth = (AppConfig.getDisplayMetrics().widthPixels * .8).toInt()
            // Each submitted keyword becomes searchQuery and restarts from page 1, so the results
            // replace the list.
            setOnQueryTextListener(app.ui2.SearchQueryListener { keyword, _ ->
                searchQuery = keyword
                callSavedGigsApi(true)
            })
            setOnCloseListener(CallbackDispatcher(this@BelvaVoFragment))
        }

        val layoutManager = LinearLayoutManager(context)
        // The scroll listener is given the same layoutManager instance that is set on the
        // RecyclerView below.
        scrollListener = SavedGigsScrollListener(layoutManager, this@BelvaVoFragment)
        savedGigsAdapter = SavedGigsAdapter(BelvaVoCallbacks(this@BelvaVoFragment))
        (binding.mRecaptchaToken as RecyclerView).apply {
            this.adapter = savedGigsAdapter
            this.layoutManager = layoutManager
            addOnScrollListener(scrollListener!!)
        }
        // The first load keeps page as it is (1 on a fresh fragment) and uses the current
        // searchQuery.
        callSavedGigsApi(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the children stops a load in flight, so it cannot touch binding after the
        // view is gone. The job itself stays active.
        job.cancelChildren()
    }

    /**
     * Loads page (or page 1 when reset is true) for searchQuery and applies the result on the main
     * thread. reset is true for a new search.
     */
    fun callSavedGigsApi(reset: Boolean) {
        scope.launch {
            if (reset) page = 1
            (binding.mPhoneVerificationInfo as LoadingView).showLoading()
            // Only the first page gets the full-screen loader. Later pages get only showLoading.
            if (page == 1) (binding.mPhoneVerificationInfo as LoadingView).showFullScreenLoading()
            val response =
                withContext(
                    Dispatchers.IO
                ) { AllGigsFetch(page, true, searchQuery, null).invoke(this, null) as ResponseWrapper }

            val meta = response.jsonBody
            val status = meta?.optJSONObject("response")?.optBoolean("status")
            // A status of true means success and false a server-reported error. A null status (no
            // JSON body, or no response object) falls back to the wrapper's own message.
            when {
                status == true -> {
                    val jsonData = meta?.optJSONObject("response")?.optJSONObject("data")
                    val data = jsonData?.optJSONArray("gigs")
                    val metaData = DataHelpers.parsePagination(jsonData?.optJSONObject("meta"))
                    val products = arrayListOf<Gig?>()
                    if (data != null) products.addAll(DataHelpers.parseProducts(data))
                    // Example: 20 gigs plus a loading entry gives a size of 21, and currentSize
                    // becomes 20. Index 20 is removed and notified. Then 15 new gigs are notified
                    // as inserted at 20..34.
                    if (page != 1) {
                        savedGigsAdapter?.apply {
                            var currentSize = gigs.size
                            if (loadingMore) {
                                currentSize--
                                val removeIndex = gigs.size - 1
                                gigs.removeAt(removeIndex)
                                loadingMore = false
                                notifyItemRemoved(gigs.size)
                            }
                            gigs.addAll(products)
                            notifyItemRangeInserted(currentSize, products.size)
                        }
                    } else {
                        savedGigsAdapter?.apply {
                            gigs = products
                            loadingMore = false
                            notifyDataSetChanged()
                        }
                    }
                    scrollListener?.apply {
                        // visibleThreshold takes perPage from the meta object, or 15 when it is
                        // absent. An empty page sets isEndReached, and the flags are reset before
                        // checkLoadMore runs.
                        visibleThreshold = metaData.perPage ?: 15
                        isEndReached = products.isEmpty()
                        isLoading = false
                        checkLoadMore()
                    }

                    // The empty state shows only when the whole list is empty, not merely this
                    // page.
                    if (savedGigsAdapter?.gigs.isNullOrEmpty()) {
                        (binding.mPhoneVerificationInfo as LoadingView).showEmpty("No data")
                    }

                }
                status == false -> {
                    showToast(
                        meta?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                            ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                                .orEmpty()
                    )
                }
                else -> {
                    showToast(
                        response.message
                            ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                                .orEmpty()
                    )
                }
            }
            // This cleanup runs after every outcome. On success loadingMore is already false, so
            // the block below removes the loading entry only after a failed load.
            scrollListener?.isLoading = false

            (binding.mPhoneVerificationInfo as LoadingView).hideLoading()
            savedGigsAdapter?.apply {
                if (loadingMore) {
                    val removeIndex = gigs.size - 1
                    gigs.removeAt(removeIndex)
                    notifyItemRemoved(removeIndex)
                    loadingMore = false
                }
            }

        }
    }
}
