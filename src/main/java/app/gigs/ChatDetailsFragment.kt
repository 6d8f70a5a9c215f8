/*
 * Shows one status tab of a paged, searchable order list inside a MyOrdersFragment parent. Each
 * load runs in the fragment's own main-thread scope: it fetches a page with GetAllOrdersCoroutine
 * on the IO dispatcher, reads the "response" object, and then either replaces the adapter's list
 * (page 1) or appends to it. After a successful load it also updates the scroll listener's end,
 * threshold and loading flags. Loads start on view creation, on a new search from the parent, on
 * pull-to-refresh and through a callback kept in CallbackRegistry. Only refresh(true) resets page
 * to 1.
 */
package app.gigs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api2.GetAllOrdersCoroutine
import app.base.BaseFragment
import app.core.AppConfig
import app.core.RequestHeaders
import app.model2.Order
import app.orderdetails.CallbackRegistry
import app.ui.MyOrdersFragment
import app.ui.OptionsBottomSheet
import app.ui2.EndlessScrollListener
import app.ui.observers.ObserverDispatcher
import app.util.DataHelpers
import app.util.ParserHelpers
import com.bravoria.client.R
import com.bravoria.client.databinding.FragmentOrderListingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class OrderListingFragment : BaseFragment() {


    lateinit var binding: FragmentOrderListingBinding
    private var paginationListener: EndlessScrollListener? = null
    private var adapter: OrderListAdapter? = null
    @JvmField var page = 1
    @JvmField var orderViewModel: OptionsBottomSheet? = null
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope; cancelling it in onDestroy
     * stops any pending load.
     */
    private val job = SupervisorJob()
    @JvmField val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Empty list handed to the adapter before the first load; a page-1 load later gives the
     * adapter a new list.
     */
    private var orders = arrayListOf<Order>()
    var searchQuery: String? = null
    /** The tab's order type ("active" or "closed"), set by the orders pager. */
    @JvmField var status: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the container's layout params are not applied here.
        val view = inflater.inflate(R.layout.fragment_order_listing, null, false)
        binding = FragmentOrderListingBinding.bind(view)

        return binding.root
    }

    override fun onDestroy() {
        // A new bound reference is built here, so removal relies on bound references to the same
        // receiver and function comparing equal.
        val onResume: (Long) -> Unit = this::refresh
        CallbackRegistry.callbacks.remove(onResume)
        job.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppConfig.windowInsets.observe(viewLifecycleOwner, ListObserver(this, 1))
        AppConfig.localeLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        (parentFragment as MyOrdersFragment).searchQuery.observe(viewLifecycleOwner, { search ->
            searchQuery = search
            // A changed search query always reloads from page 1.
            refresh(true)
        })
        val layoutManager = LinearLayoutManager(context)
        paginationListener = OrdersScrollListener(
            layoutManager,
            this@OrderListingFragment
        )
        adapter = OrderListAdapter()
        adapter?.orders = orders
        adapter?.notifyDataSetChanged()
        adapter?.onOptionsClick = ShowOptionsSheet(this)
        adapter?.onItemClick = OpenOrderAction(this)
        binding.rvOrders.adapter = adapter
        binding.rvOrders.layoutManager = layoutManager
        binding.rvOrders.addOnScrollListener(paginationListener!!)
        binding.srlOrderListing.setOnRefreshListener {
            // The swipe spinner is dismissed at once because lvLoading shows progress during the
            // load.
            binding.srlOrderListing.isRefreshing = false
            refresh(true)
        }
        // Passes false, so page is not reset and whatever page is current is loaded.
        refresh(false)
        val onResume: (Long) -> Unit = this::refresh
        // The Long passed by CallbackRegistry is ignored; each call reloads from page 1.
        CallbackRegistry.callbacks.add(onResume)
    }

    // Registered with CallbackRegistry; reloads the list from the first page.
    private fun refresh(value: Long) {
        refresh(true)
    }

    fun refresh(refreshFlag: Boolean) {

        coroutineScope.launch {

            if (refreshFlag) {
                page = 1
            }
            binding.lvLoading.showLoading()
            // hideContent runs before the request, so the list stays hidden until the load
            // finishes.
            binding.lvLoading.hideContent()
            val response = withContext(
                Dispatchers.IO
            ) {
                GetAllOrdersCoroutine(
                    page,
                    3,
                    status,
                    (parentFragment as MyOrdersFragment).searchQuery.value,
                    null
                ).invoke(this, null) as ResponseWrapper

            }
            // Three outcomes: status true, status false, or no status at all (no body or no
            // field), which falls to the transport message.
            if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
                val data = response.jsonBody?.optJSONObject("response")
                    ?.optJSONObject("data")?.optJSONArray("orders")
                val meta = response.jsonBody?.optJSONObject("response")
                    ?.optJSONObject("data")?.optJSONObject("meta")
                val metaData = meta?.let { DataHelpers.parseRequiredPagination(it) }
                val newItems = arrayListOf<Order>()
                data?.let {
                    newItems.addAll(ParserHelpers.parseOrders(it))
                }
                // Later pages are appended, e.g. 15 shown plus 15 new gives
                // notifyItemRangeInserted(15, 15).
                if (page != 1) {
                    adapter?.apply {
                        val itemCount = orders.size
                        orders.addAll(newItems)
                        notifyItemRangeInserted(itemCount, newItems.size)
                    }
                } else {
                    adapter?.apply {
                        orders = newItems
                        notifyDataSetChanged()
                    }
                }
                paginationListener?.apply {
                    // The end is marked only when a page comes back empty, and the threshold falls
                    // back to 15 when meta is missing.
                    isEndReached = (newItems.isEmpty())
                    visibleThreshold = metaData?.perPage ?: 15
                    isLoading = false
                    checkLoadMore()
                }
                // "No data" is shown only after a successful load leaves the list empty.
                if (adapter?.orders?.isEmpty() == true) {
                    binding.lvLoading.showMessage("No data")
                }
            } else if (response.jsonBody?.optJSONObject("response")
                    ?.optBoolean("status") == false
            ) {
                // A blank server message falls back to the resource string, then to "" if
                // resources are unavailable.
                var msg = response.jsonBody?.optJSONObject("response")
                    ?.optString("message")?.takeIf { it.isNotEmpty() }
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                        ?: ""
                showToast(msg)
            } else {
                var msg = response.message
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                        ?: ""
                showToast(msg)
            }
            // Cleared on every path, including errors, so the scroll listener can request again.
            paginationListener?.isLoading = false
            binding.lvLoading.hideLoading()
        }
    }
}
