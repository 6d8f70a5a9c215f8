/*
 * Loads the home screen's featured gigs and recommended categories for a HomeFragment and pushes
 * them into its adapters and views. Each getHomeData call cancels any still-running load and
 * launches a new one in the fragment's scope. That load starts the shimmers, runs the request on
 * an IO thread and updates the UI back on the scope's dispatcher. Sections are shown or hidden by
 * number through the fragment, and an incomplete profile opens a blocking dialog. The only state
 * kept here is the current job.
 */
package app.filters

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import api2.HomeDataFetch
import app.base.TypefaceLoader
import app.core.AppConfig
import app.core.RequestHeaders
import app.model3.Category
import app.ui2.ViewClickExtensionsKt
import net.sydalor.ResponseWrapper
import app.util.ApiHelpers
import app.util.DataHelpers
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads and writes the fragment's binding, adapters and scope directly instead of returning
 * results to it.
 */
class HomeApiDelegate(private val homeFragment: HomeFragment) {

    /**
     * The load in flight, if any; each call replaces it, so a newer call supersedes an older one.
     */
    private var job: Job? = null
    /**
     * Fetches data for all sections.
     */
    fun getHomeData(order: String?) {
        // A detached fragment has no context; returning here skips both the cancel and the new
        // load, so an earlier job keeps running.
        if (homeFragment.context == null) return
        // Only an active job is cancelled; a finished one is simply overwritten by the launch
        // below.
        job?.let {
            if (it.isActive) {
                try {
                    job?.cancel()
                    job = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Launched on the fragment's scope, so everything after withContext runs on that scope's
        // dispatcher, not on the IO thread.
        job = homeFragment.scope.launch {
            homeFragment.binding.apply {
                featuredShimmer.startShimmer()
                recommendedShimmer.startShimmer()
            }

            // The cast assumes invoke yields a ResponseWrapper; any other result throws
            // ClassCastException inside the job.
            val data = withContext(
                Dispatchers.IO) {
                HomeDataFetch(
                    order, null
                ).invoke(this, null)
            } as ResponseWrapper
            // Three outcomes: true renders data, false hides section 3, and null (no body or no
            // response object) toasts the wrapper's message.
            val jsonStatus: Boolean? =
                data.jsonBody?.optJSONObject("response")?.optBoolean("status")
            if (jsonStatus == true) {
                val json: JSONObject? = data.jsonBody?.optJSONObject("response")?.optJSONObject(
                    "data"
                )
                // A missing account object gives null and a missing key gives false; only false
                // opens the profile dialog further down.
                val status: Boolean? = json?.optJSONObject("account")?.optBoolean(
                    "profile_completed"
                )
                if (json != null) {
                    // Parse Featured Gigs
                    val gigs = json.optJSONArray("gigs")
                    // Each array is handled on its own: if gigs is absent, the featured shimmer
                    // keeps running and section 1 is left unchanged.
                    if (gigs != null) {
                        val gigs_ = DataHelpers.parseProducts(gigs)
                        homeFragment.featuredAdapter?.apply {
                            // Items are replaced wholesale, and notifyDataSetChanged redraws every
                            // row.
                            items?.clear()
                            items?.addAll(gigs_)
                            notifyDataSetChanged()
                        }

                        homeFragment.binding.featuredShimmer.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        homeFragment.binding.featuredList.apply {
                            visibility = View.VISIBLE
                            scheduleLayoutAnimation()
                        }

                        // Whichever section finishes stops the refresh spinner; both branches
                        // check it, so either array alone ends refreshing.
                        if (homeFragment.binding.swipeRefresh.isRefreshing) {
                            homeFragment.binding.swipeRefresh.isRefreshing = false
                        }
                        // Visibility follows the adapter's count after the update: an empty gigs
                        // array gives 0 and hides section 1. A null adapter throws here.
                        val featuredGigs = homeFragment.featuredAdapter?.itemCount!!
                        if (featuredGigs == 0) {
                            homeFragment.hideSection(
                                1
                            )
                        } else {
                            homeFragment.showSection(
                                1
                            )
                        }
                    }

                    // Parse Recommended Categories
                    val recommended = json.optJSONArray("categories")
                    if (recommended != null) {
                        var categories = ArrayList<Category>()
                        val recommended_ = ArrayList<Category>()

                        // Non-object entries are skipped, so three entries with one null yield two
                        // categories.
                        for (i in 0 until recommended.length()) {
                            val obj = recommended.optJSONObject(i)
                            if (obj != null) {
                                recommended_.add(ApiHelpers.parseCategory(obj))
                            }
                        }

                        homeFragment.recommendedAdapter?.apply {
                            items?.clear()
                            items?.addAll(recommended_)
                            notifyDataSetChanged()
                        }

                        homeFragment.binding.recommendedShimmer.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        homeFragment.binding.recommendedList.apply {
                            visibility = View.VISIBLE
                            scheduleLayoutAnimation()
                        }
                        if (homeFragment.binding.swipeRefresh.isRefreshing) {
                            homeFragment.binding.swipeRefresh.isRefreshing = false
                        }

                        // Same rule as the featured list: 0 categories hides section 2, otherwise
                        // it is shown.
                        val recommendedCategories = homeFragment.recommendedAdapter?.itemCount!!
                        if (recommendedCategories == 0) {
                            homeFragment.hideSection(
                                2
                            )
                        } else {
                            homeFragment.showSection(
                                2
                            )
                        }
                    }



                    // setCancelable(false) blocks back and outside taps, so the dialog closes only
                    // through the OK button's callback.
                    if (status == false) {
                        val dialog = Dialog(homeFragment.mainActivity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.dialog_payment_complete)
                        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
                        val ivMessage: AppCompatImageView =
                            dialog.findViewById(R.id.iv_response_message)
                        val btnOk: TextView = dialog.findViewById(R.id.btn_positive)
                        tvTitle.typeface = TypefaceLoader.getLightFont(
                            AppConfig.getCurrentLocaleCode()
                        )
                        btnOk.typeface = TypefaceLoader.getLightFont(
                            AppConfig.getCurrentLocaleCode()
                        )
                        ivMessage.setImageResource(R.drawable.ic_round_tick_red)
                        tvTitle.text =
                            RequestHeaders.getCurrentResources()?.getString(R.string.complete_your_profile) ?: ""
                        btnOk.text = RequestHeaders.getCurrentResources()?.getString(R.string.okay) ?: ""
                        ViewClickExtensionsKt.setOnThrottledClickListener(btnOk,
                            DismissAndOpenCallback(
                                dialog,
                                homeFragment
                            )
                        )
                        // Removes the default window background and sizes the dialog to full width
                        // with wrapped height.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        dialog.show()
                    }


                } else {
                    // A true status without a data object is treated like a false status: section
                    // 3 is hidden and refreshing stops.
                    homeFragment.hideSection(
                        3
                    )
                    homeFragment.binding.swipeRefresh.isRefreshing = false
                }
            } else {
                if (jsonStatus == false) {
                    homeFragment.hideSection(
                        3
                    )
                    homeFragment.binding.swipeRefresh.isRefreshing = false
                } else {
                    // This path leaves the refresh spinner and shimmers running and only toasts
                    // the message, which may be null.
                    val msg = data.message
                    homeFragment.showToast(msg)
                }
            }
        }
    }


}
