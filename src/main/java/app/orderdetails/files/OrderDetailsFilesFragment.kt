/*
 * Shows an order's files in a paged list, loading each page from the order-files request.
 * onCreateView wraps the inflated list in a binding. onViewCreated attaches the adapter, an
 * endless-scroll listener whose onLoadMore advances page and calls callFilesApi, and observers on
 * the shared view model. callFilesApi runs the request off the main thread inside uiScope, turns
 * the JSON into FileModel items, and posts list updates or actions to the list. It also keeps page
 * and the listener's flags in step. It reads binding and orderDetailsFilesAdapter, so it must not
 * run before onViewCreated.
 */
package app.orderdetails.files

import android.os.Environment
import java.io.File

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.core.RequestHeaders
import app.model2.FileModel
import app.orderdetails.OrderDetailsViewModel
import app.ui.layout.DualListBinding
import app.ui2.EndlessScrollListener
import app.util.DataHelpers
import api.GetOrderFilesRequest
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects
import net.sydalor.ResponseWrapper

class OrderDetailsFilesFragment : BaseFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Parent of every coroutine launched in uiScope; cancelling it in onDestroy cancels all
     * pending loads.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Exposes the same main-thread scope to other classes in this package.
     */
    internal val scope: CoroutineScope get() = uiScope

    /** Where saved order files go. */
    internal val downloadFolder: File? get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    /** Files can be added while the order can still be submitted. */
    fun canUpload(): Boolean = viewModel.canSubmit()

    /**
     * The owner is the parent fragment, so this instance is the one held by that parent rather
     * than a private copy.
     */
    private val viewModel by viewModels<OrderDetailsViewModel>({ requireParentFragment() })
    private lateinit var binding: DualListBinding
    internal lateinit var orderDetailsFilesAdapter: FileListAdapter
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Sent as-is with every files request, so it must be set before callFilesApi runs.
     */
    internal var orderId: Long = -1
    /**
     * One-based page number. It is reset by callFilesApi(true), raised by onLoadMore and stepped
     * back after a failed request.
     */
    private var page = 1

    override fun isBackNavigationEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_order_details_files, container, false)
        Objects.requireNonNull(rootView, "rootView")
        // The layout's root must itself be a RecyclerView, or this cast throws.
        val recyclerView = rootView as RecyclerView
        // The single recycler is passed for both lists, so secondaryList below is this same view.
        binding = DualListBinding(recyclerView, recyclerView, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val layoutManager = LinearLayoutManager(context)
        // Starts with a threshold of 15; each successful page replaces it with the server's
        // perPage.
        scrollListener = object : EndlessScrollListener(layoutManager, 15) {
            override fun onLoadMore() {
                // Each further load asks for the next page.
                page++
                callFilesApi(false)
            }
        }

        // The adapter gets the submitted flag's value at view creation; later changes are not
        // passed on.
        orderDetailsFilesAdapter = FileListAdapter(
            viewModel.submitted,
            FileOptionsHandler(this@OrderDetailsFilesFragment)
        )
        val submittedRecycler = binding.secondaryList
        submittedRecycler.layoutManager = layoutManager
        submittedRecycler.adapter = orderDetailsFilesAdapter
        // The listener was assigned just above, so it is non-null here.
        submittedRecycler.addOnScrollListener(scrollListener!!)

        viewModel.orderLiveData.observe(viewLifecycleOwner, OrderFilesObserver(this, ZERO))
        viewModel.messageLiveData.observe(viewLifecycleOwner, OrderFilesObserver(this, 1))
    }

    fun callFilesApi(unBlock: Boolean) {
        if (unBlock) page = 1
        uiScope.launch {
            orderDetailsFilesAdapter.addLoading()
            val response = withContext(Dispatchers.IO) {
                // Runs the blocking request on the IO dispatcher; the result must be a
                // ResponseWrapper or the cast throws.
                GetOrderFilesRequest(orderId, page, null).invoke(this, null) as ResponseWrapper

            }
            // There are three outcomes. Status true parses the data. Status false shows the
            // server's message. The last branch covers a missing body or missing "response"
            // object. optBoolean returns false for an absent key, so a "response" object without
            // "status" takes the second branch.
            if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {

                // Handle data.
                val jsonData = response.jsonBody?.optJSONObject("response")?.optJSONObject("data")
                val files = jsonData?.optJSONArray("files")
                val pagination = DataHelpers.parsePagination(jsonData?.optJSONObject("meta"))

                // A missing "files" array leaves items null. Entries that are not objects are
                // skipped. Missing fields become 0 or "" through optLong and optString.
                val items = if (files != null) ArrayList<FileModel>().apply {
                    for (index in 0 until files.length()) {
                        files.optJSONObject(index)?.let {
                            add(
                                FileModel(
                                    it.optLong("id"),
                                    it.optString("mime_type"),
                                    it.optString("file_name"),
                                    it.optString("file_path"),
                                    it.optString("file_size"),
                                    it.optString("extension"),
                                    it.optString("created_at")
                                )
                            )
                        }
                    }
                }
                else null

                if (items?.isNotEmpty() == true) {
                    // The update is posted to the list's message queue. Only the first page of a
                    // submitted order uses mode 1; every other page uses mode 0.
                    binding.secondaryList.post(
                        if (page == 1 && viewModel.submitted)
                            ListUpdateRunnable(
                                this@OrderDetailsFilesFragment,
                                items as ArrayList<Any?>,
                                1
                            )
                        else ListUpdateRunnable(
                            this@OrderDetailsFilesFragment,
                            items as ArrayList<Any?>,
                            0
                        )
                    )
                    scrollListener?.isEndReached = items.size == 0
                    // If the server sends no perPage, the threshold falls back to 15.
                    scrollListener?.visibleThreshold = pagination.perPage ?: 15
                    scrollListener?.isLoading = false
                    scrollListener?.checkLoadMore()
                } else {
                    // An empty or missing page drops the loading row and marks the listener as at
                    // its end.
                    orderDetailsFilesAdapter.removeLoading()
                    scrollListener?.isEndReached = true
                    scrollListener?.isLoading = false
                }

                // If no data and is request page 1
                if (
                    page == 1 && (items == null || items.isEmpty()) // If page is first and items are empty
                    && !viewModel.canSubmit() // Order is not in submit state
                ) {
                    // Runs after either branch above, whenever the first page is empty and the
                    // order cannot be submitted.
                    binding.secondaryList.post(ActionRunnable(this@OrderDetailsFilesFragment, 1))
                }

            } else if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
                val message = response.jsonBody?.optJSONObject("response")?.optString("message")
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
                showToast(message)
                binding.secondaryList.post(ActionRunnable(this@OrderDetailsFilesFragment, 2))
                // Stepping back lets the next load ask for the same page again; page never goes
                // below 1.
                if (page > 1) page--
                scrollListener?.isLoading = false
            } else {
                val message = response.message
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
                showToast(message)
                binding.secondaryList.post(ActionRunnable(this@OrderDetailsFilesFragment, 3))
                if (page > 1) page--
                scrollListener?.isLoading = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels job, and with it every coroutine still running in uiScope.
        job.cancel()
    }

}
