/*
 * Shows a paged, filterable list of gigs with a tag strip above it. onViewCreated wires the search
 * box, sort row, both lists and the scroll listener, starts the tag fetch and the first gig load,
 * and adds onNotifierCalled to PendingCallbacks so a later trigger reloads from page 1;
 * onDestroyView removes it and cancels running loads. callGigs builds the request from the filter
 * fields and fetches on the IO dispatcher. It then replaces or appends rows in gigsAdapter and
 * updates the scroll listener, which decides whether more pages follow. The shared state is
 * currentPage, the filter fields and the adapter's showSaved placeholder row.
 */
package app.gig.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api2.CategoryTagsFetch
import api2.GetGigListCoroutine
import app.base.BaseFragment
import app.binding.GigsListingBinding
import app.core.AppConfig
import app.core.RequestHeaders
import app.dialog.DispatchingObserver
import app.filters.PendingCallbacks
import app.model.City
import app.model.Country
import app.model.Language
import app.model.SelectableItem
import app.model.TagsModel
import app.model2.PaginationMeta
import app.model3.Gig
import app.ui.callbacks.CallbackDispatcher
import app.ui2.EndlessScrollListener
import app.ui2.ViewClickExtensionsKt
import app.util.DataHelpers
import net.sydalor.ResponseWrapper
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class GigsListFragment : BaseFragment() {

    /**
     * Resolved on every access through ParentActivityDelegate, so reading it before the fragment
     * is attached throws.
     */
    val parentActivity: MainActivity by ParentActivityDelegate()
    @JvmField var gigsAdapter: GigListAdapter? = null
    @JvmField var tagsAdapter: TagAdapter? = null
    private lateinit var binding: GigsListingBinding
    @JvmField var query: String? = null
    private var deliveryTimeUnit: Boolean? = null
    @JvmField var pageSize = 0
    @JvmField var minPrice: Double? = null
    @JvmField var maxPrice: Double? = null
    private var totalPages: Int? = null
    private var sortOrder: Int? = null
    private var sortBy: String? = null
    private var priceType: Int? = null
    @JvmField var country: Country? = null
    @JvmField var city: City? = null
    @JvmField var language: Language? = null
    /** Online / on-site flags handed over by the home screen, and the filter sheet's own choice. */
    @JvmField var onlineOnly: Boolean? = null
    @JvmField var onSiteOnly: Boolean? = null
    @JvmField var onlineSelected: Boolean? = null
    @JvmField var onsiteSelected: Boolean? = null
    @JvmField var timeOption: Int? = null
    @JvmField var deliveryDays: Int? = null
    @JvmField var deliveryUnit: String? = null
    @JvmField var deliveryUnitIndex: Int? = null
    /** Set by the sort toggle: true ascending, false descending, null unsorted. */
    @JvmField var sortAscending: Boolean? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * SupervisorJob keeps one failed load from cancelling the others; its children are cancelled in
     * onDestroyView so pending loads stop before they touch the binding.
     */
    private val job = SupervisorJob()
    /**
     * Main-thread scope, so results can touch views directly; the network work inside it switches
     * to Dispatchers.IO.
     */
    @JvmField val viewScope = CoroutineScope(Dispatchers.Main + job)
    @JvmField var currentPage: Int = 1

    /**
     * Its lifecycleOwner and observer are what onViewCreated registers for locale changes.
     */
    private val notifier = StateHolder(this@GigsListFragment)


    @JvmField var filterParams: SelectableItem = SelectableItem(null, null, null, null, false, 31)


    @JvmField var tags = arrayListOf<TagsModel>()
    private var page: Int? = 0
    private var ascending: Boolean? = true
    private var descending: Boolean? = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GigsListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // A new bound reference still matches the one added in onViewCreated, because Kotlin
        // treats references to the same function on the same receiver as equal.
        val togg = ::onNotifierCalled
        PendingCallbacks.pendingActions.remove(togg)
        // Stop coroutines
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppConfig.windowInsets.observe(viewLifecycleOwner, DispatchingObserver(this))
        // A non-empty query passed in before the view exists becomes the title in filterParams.
        query?.takeIf { it.isNotEmpty() }?.let { filterParams.title = it }
        val localeLiveData = AppConfig.localeLiveData
        localeLiveData.observe(notifier.lifecycleOwner, notifier.observer)
        // Deliver the current locale right away, falling back to the saved or device language
        notifier.observer.onChanged(
            localeLiveData.value
                ?: AppConfig.getAppPreferences()
                    .getString("language_code", null)
                ?: Locale.getDefault().language
                ?: "en"
        )

        val h = binding
        // The search view is capped at 80% of the screen width, e.g. 1080 px gives 864 px.
        h.svSearch.maxWidth = (AppConfig.getDisplayMetrics().widthPixels* 0.80).toInt()
        h.svSearch.run {
            setOnQueryTextListener(SearchQueryListener(this@GigsListFragment))
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(h.clSort, PopupLambda(this@GigsListFragment, h))
        h.svSearch.setOnCloseListener(CallbackDispatcher(this@GigsListFragment))
        val u = LinearLayoutManager(requireContext())
        // Shares the layout manager given to rvCategoryItems, so it reads positions from the same
        // list it pages.
        scrollListener = LoadMoreScrollListener(u, this)
        gigsAdapter = GigListAdapter(ItemCallbacks(this))
        h.rvCategoryItems.run {
            adapter = gigsAdapter
            layoutManager = u
            addOnScrollListener(scrollListener!!)
        }



        tagsAdapter = TagAdapter(TagSelectListener(this))
        h.rvTags.adapter = tagsAdapter
        // clSort keeps the sort popup set above; its options apply the order (SortToggleLambda.applySort).

        viewScope.launch {
            // The tag request runs off the main thread, and its result is cast to ResponseWrapper
            // to read jsonBody and message.
            val result = withContext(Dispatchers.IO) { CategoryTagsFetch(null).invoke(this, null) } as ResponseWrapper
            val ok = result.jsonBody?.optJSONObject("response")?.optBoolean("status") == true
            if (ok) {
                val arr = result.jsonBody?.optJSONObject("response")?.optJSONObject("data")?.optJSONArray("tags")
                // The parsed id/name pairs replace the whole tag list, so the adapter is fully
                // refreshed, not updated by range.
                tags = DataHelpers.parseIdNamePairs(arr)!!
                Log.e("tags: ","$tags")
                tagsAdapter!!.tagModels=tags
                tagsAdapter!!.notifyDataSetChanged()
            } else {
                // An explicit status false shows the server message, or the generic string if that
                // is blank; any other failure shows the wrapper's message first.
                if (result.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
                    showToast(
                        result.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                            ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
                    )
                } else {
                    showToast(result.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
                }
            }
        }


        // Passing false keeps currentPage as is, which starts at 1, so the first load still
        // replaces the list and shows the full-screen loader.
        callGigs(false)


        val togg1 = ::onNotifierCalled
        // From here on, each trigger through PendingCallbacks reloads with resetPage true. Until
        // onDestroyView removes it, the entry holds a reference to this fragment.
        PendingCallbacks.pendingActions.add(togg1)


    }

    private fun onNotifierCalled() {
        callGigs(true)
    }


    // ==========================
    //      PAGINATION
    // ==========================
    fun callGigs(resetPage: Boolean) {
        // A non-zero page overrides filterParams.rank, which is sent as one of the request
        // arguments below.
        if (page != 0) filterParams.rank = page

        viewScope.launch {

            // reset only when you call it manually (filters/search/sort)
            if (resetPage) currentPage = 1

            // The small loader shows on every load, and the full-screen one only when page 1 is
            // requested.
            getBinding().lvLoading.showLoading()
            if (currentPage == 1) {
                // show a full-screen loading state
                getBinding().lvLoading.showFullScreenLoading()
            }
            val result = withContext(Dispatchers.IO) {
                GetGigListCoroutine(
                    query,
                    sortAscending,
                    pageSize,
                    minPrice,
                    maxPrice,
                    deliveryDays,
                    deliveryUnit,
                    deliveryUnitIndex,
                    country?.id,
                    city?.id,
                    language?.id,
                    filterParams.rank,
                    filterParams.id,
                    if (onlineSelected == null && onsiteSelected == null) onSiteOnly else onsiteSelected,
                    if (onlineSelected == null && onsiteSelected == null) onlineOnly else onlineSelected,
                    currentPage, null
                ).invoke(this, null)
            } as ResponseWrapper

            // Only response.status true counts as success. A missing body or status falls into the
            // else branch and shows a toast.
            val response = result.jsonBody
            val resData = response?.optJSONObject("response")
            val status = resData?.optBoolean("status")

            if (status == true) {

                val products = resData
                    ?.optJSONObject("data")
                    ?.optJSONArray("gigs")

                val meta = resData
                    ?.optJSONObject("data")
                    ?.optJSONObject("meta")
                val pagination: PaginationMeta = DataHelpers.parsePagination(meta)

                // Stays empty when there is no gigs array. That marks the end of paging below and
                // can trigger the "No data" state.
                val newList = arrayListOf<Gig?>()
                products?.let {
                    newList.addAll(DataHelpers.parseProducts(it))
                }

                // If it's the first page => REPLACE
                if (currentPage == 1) {
                    // Replacing clears showSaved, because the new list carries no placeholder row.
                    gigsAdapter?.apply {
                        gigs = newList
                        showSaved = false
                        notifyDataSetChanged()
                    }
                } else {
                    // APPEND
                    gigsAdapter?.apply {
                        // Worked case: 21 rows with the placeholder last; oldSize becomes 20,
                        // index 20 is removed, and 15 new gigs are inserted at 20..34.
                        var oldSize = gigs.size

                        if (showSaved) {
                            // Remove loader when data arrives
                            oldSize--
                            gigs.removeAt(gigs.size - 1)
                            showSaved = false
                            notifyItemRemoved(gigs.size)
                        }
                        gigs.addAll(newList)
                        notifyItemRangeInserted(oldSize, newList.size)
                    }
                }

                scrollListener?.apply {
                    // An empty page marks the end, and the threshold follows the server's perPage,
                    // defaulting to 15. Calling checkLoadMore with loading unlocked lets a short
                    // page pull the next one without waiting for a scroll.
                    isEndReached = (newList.isEmpty())
                    // how many items ahead to start loading
                    visibleThreshold = pagination.perPage ?: 15
                    isLoading = false
                    // after updating the list, re-check whether more should be loaded
                    checkLoadMore()
                }

                // empty state
                if (gigsAdapter?.gigs.isNullOrEmpty()) {
                    // Checked against the adapter's full list, so an empty later page does not
                    // hide gigs already shown.
                    getBinding().lvLoading.showMessage("No data")
                }

            } else {
                if (resData?.optBoolean("status") == false) {
                    showToast(
                        resData?.optString("message")?.takeIf { it.isNotEmpty() }
                            ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
                    )
                } else {
                    showToast(result.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
                }
            }
            // this ensures the next load call is unlocked even on error/no data
            scrollListener?.isLoading = false
            getBinding().lvLoading.hideLoading()
            // This second check catches a placeholder left in place when the request failed and
            // the append branch never ran. On success it finds showSaved already false and does
            // nothing.
            gigsAdapter?.apply {

                if (!showSaved) return@apply

                val lastIndex = gigs.size - 1

                // Remove dummy item
                gigs.removeAt(lastIndex)

                // Refresh adapter
                notifyItemRemoved(lastIndex)

                // Hide loader now
                showSaved = false
            }
        }
    }

    /**
     * Reads a lateinit property, so calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): GigsListingBinding {
            return binding
        }
}

/** Resolves the [MainActivity] hosting the fragment. */
private class ParentActivityDelegate : ReadOnlyProperty<Fragment, MainActivity> {
    /**
     * requireActivity throws if the fragment is detached, and the cast throws ClassCastException
     * if the host is not MainActivity.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): MainActivity {
        return thisRef.requireActivity() as MainActivity
    }
}
