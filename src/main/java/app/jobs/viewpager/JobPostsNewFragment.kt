/*
 * Shows the user's own job posts in a paged RecyclerView, fetching either active or closed posts,
 * and lets a post be closed from the list. loadJobs fetches the page held in page on the IO
 * dispatcher, then back on the main thread either replaces the adapter list for page 1 or appends
 * to it. It also updates the scroll listener's end, threshold and loading state. LoadMoreListener
 * advances page before each further fetch, and loadJobs steps it back when a fetch fails.
 * changeStatus closes one post, removes it and reloads from page 1, and both coroutines end in
 * finishLoading.
 */
package app.jobs.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api2.CloseGigRequest
import api2.JobsFetch

import app.base.BaseFragment
import app.core.AppConfig
import app.core.RequestHeaders
import app.model.JobsListModel
import ui.jobposts.JobPostsAdapter
import app.ui.observers.ObserverDispatcher
import app.ui2.EndlessScrollListener
import app.util.AppUtils
import app.util.DataHelpers
import com.bravoria.client.R
import com.bravoria.client.databinding.FragmentJobsPostsPagerBinding
import com.bravoria.client.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import net.sydalor.ResponseWrapper

class JobPostsNewFragment : BaseFragment() {

    /**
     * One-based page number sent with the next fetch; loadJobs can reset it and LoadMoreListener
     * increments it.
     */
    @JvmField var page = 1
    /**
     * Zero requests active posts; any other value requests closed posts.
     */
    @JvmField var statusFilter = 0

    lateinit var binding: FragmentJobsPostsPagerBinding
    val parentActivity: MainActivity get() = requireActivity() as MainActivity

    @JvmField var adapter: JobPostsAdapter? = null
    private var scrollListener: EndlessScrollListener? = null

    /**
     * Being a SupervisorJob, a failing launch does not cancel the other launches in the scope.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Runs on the main dispatcher so the launches can touch binding and the adapter directly; only
     * the network calls switch to IO.
     */
    private val coroutineScope5 = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobsPostsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed.
        AppConfig.windowInsets.observe(viewLifecycleOwner, ObserverDispatcher(this))

        // The same layout manager goes to the scroll listener and the RecyclerView, so the
        // listener reads positions of this list.
        val layoutManager = LinearLayoutManager(requireContext())

        scrollListener = LoadMoreListener(layoutManager, this)
        adapter = JobPostsAdapter(TicketMenuListener(this))

        binding.rvJobPosts.apply {
            adapter = this@JobPostsNewFragment.adapter
            this.layoutManager = layoutManager
            // The non-null assertion holds because scrollListener was assigned just above.
            addOnScrollListener(scrollListener!!)
        }

        // The first fetch uses the current page, which is 1 for a new fragment.
        loadJobs(false)
    }

    override fun onDestroyView() {
        // Only the children are cancelled, so pending requests stop before touching a destroyed
        // binding, while the scope stays usable if the view is recreated.
        supervisorJob.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Needs the view to exist, since binding is used before and after the request.
     */
    fun changeStatus(job: JobsListModel) {
        coroutineScope5.launch {
            binding.lvLoading.showLoading()

            val response = withContext(Dispatchers.IO) {
                CloseGigRequest(job.id ?: 0, null).invoke(this, null) as ResponseWrapper
            }
            val successJson = response.jsonBody

            // A missing body or response object gives null and falls to the else branch; only an
            // explicit true or false status counts as a server answer.
            when (successJson?.optJSONObject("response")?.optBoolean("status")) {
                true -> {
                    // The list changes only when the returned job reports "closed"; any other
                    // status just ends loading.
                    if (successJson?.optJSONObject("response")?.optJSONObject("data")
                            ?.optJSONObject("job")?.optString("status") == "closed"
                    ) {
                        adapter?.apply {
                            items.remove(job)
                            notifyItemRemoved(selectedPosition)
                        }

                        // Back to the first page, so the reload replaces the list instead of
                        // appending the current page again.
                        loadJobs(true)
                    }
                }
                false -> {
                    // Server message when non-empty, otherwise the generic resource string,
                    // otherwise an empty toast if no resources are available.
                    showToast(
                        successJson?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                            ?: RequestHeaders.getCurrentResources()
                                ?.getString(R.string.something_went_wrong) ?: ""
                    )
                }
                else -> {
                    // The wrapper's own message is used when the body has no status to read.
                    showToast(
                        response.message
                            ?: RequestHeaders.getCurrentResources()
                                ?.getString(R.string.something_went_wrong) ?: ""
                    )
                }
            }
            // Runs after every branch, so the spinner and loading flag are cleared whatever the
            // outcome.
            finishLoading()
        }
    }

    /** Loads the current page of jobs; [reset] restarts from the first page. */
    fun loadJobs(reset: Boolean) {
        coroutineScope5.launch {
            // The reset happens inside the coroutine, just before the request, so the fetched page
            // is 1.
            if (reset) {
                page = 1
            }
            binding.lvLoading.hideEmptyState()
            binding.lvLoading.showLoading()
            val response = withContext(Dispatchers.IO) {
                JobsFetch(
                    "self",
                    if (statusFilter == 0) "active" else "closed",
                    page, null, null, null, null, null, null, null, null, null
                ).invoke(this, null) as ResponseWrapper
            }
            val successJson = response.jsonBody

            when (successJson?.optJSONObject("response")?.optBoolean("status")) {
                true -> {
                    val dataArray =
                        successJson?.optJSONObject("response")?.optJSONObject("data")
                            ?.optJSONArray("jobs")
                    val meta =
                        successJson?.optJSONObject("response")?.optJSONObject("data")
                            ?.optJSONObject("meta")
                    val pagination = DataHelpers.parsePagination(meta)
                    val dataSet = arrayListOf<JobsListModel>()

                    for (i in 0 until dataArray!!.length()) {
                        // Each array entry must be a JSONObject; rows keep the server's order.
                        dataSet.add(AppUtils.parseJob(dataArray.get(i) as JSONObject))
                    }

                    // After the first page, a row flagged by enabled is dropped before
                    // appending. With 10 rows where the last is flagged, it becomes 9 and the new
                    // jobs are inserted from index 9.
                    if (page != 1) {
                        adapter?.apply {
                            // Index where the new rows start; it drops by one when the trailing
                            // flagged row is removed.
                            var removeIndex = items.size
                            if (enabled) {
                                items.removeAt(items.size - 1)
                                enabled = false
                                // After removeAt, items.size equals the index the removed row had.
                                notifyItemRemoved(items.size)
                                removeIndex -= 1
                            }
                            items.addAll(dataSet)
                            notifyItemRangeInserted(removeIndex, dataSet.size)
                        }
                    } else {
                        adapter?.apply {
                            // The first page replaces the list and clears the enabled flag.
                            items = dataSet
                            enabled = false
                            notifyDataSetChanged()
                        }
                    }

                    scrollListener?.apply {
                        // Only an empty page marks the end; a short non-empty page still lets the
                        // listener ask for more.
                        isEndReached = dataSet.isEmpty()
                        // The threshold follows the server's page size, falling back to 15 when
                        // meta has no perPage.
                        visibleThreshold = pagination.perPage ?: 15
                        isLoading = false
                        // Called after the fields above are set, so the check sees the new end,
                        // threshold and loading values.
                        checkLoadMore()
                    }

                    // Comparing with false makes a null adapter count as empty too.
                    if (adapter?.items?.isEmpty() != false) {
                        binding.lvLoading.showEmptyState("No data")
                    }
                }
                false -> {
                    // Undoes the increment made by LoadMoreListener, so a later scroll retries the
                    // same page: a failed page 3 leaves page at 2 and the next load asks for 3
                    // again. Page 1 is never lowered.
                    if (page > 1) page--
                    showToast(
                        successJson?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                            ?: RequestHeaders.getCurrentResources()
                                ?.getString(R.string.something_went_wrong) ?: ""
                    )
                }
                else -> {
                    // Same step-back as the false branch, for failures where the body carries no
                    // status.
                    if (page > 1) page--
                    showToast(
                        response.message
                            ?: RequestHeaders.getCurrentResources()
                                ?.getString(R.string.something_went_wrong) ?: ""
                    )
                }
            }
            finishLoading()
        }
    }

    /**
     * After a successful fetch enabled is already false, so the trailing row is removed here only
     * on the close path or failed fetches.
     */
    private fun finishLoading() {
        scrollListener?.isLoading = false
        binding.lvLoading.hideLoading()
        adapter?.apply {
            if (enabled) {
                val index = items.size - 1
                items.removeAt(index)
                notifyItemRemoved(index)
                enabled = false
            }
        }
    }

    class LoadMoreListener(
        private val layoutManager: LinearLayoutManager,
        private val fragment: JobPostsNewFragment
    ) : EndlessScrollListener(layoutManager, 15) {
        override fun onLoadMore() {
            // Blocks a second fetch while one is running and any fetch past the last page.
            if (!isEndReached && !isLoading) {
                isLoading = true
                // Incremented before the fetch, which is why the failure branches in loadJobs
                // decrement it.
                fragment.page++
                fragment.loadJobs(false)
            }
        }
    }

    companion object
}
