/*
 * Loads one gig's details from the server and fills the detail screen with them. Run as a
 * coroutine block, it shows the loading dialog and runs GigDetailFetch on the IO dispatcher. It
 * then parses "response.data.gig" into the fragment's binding, adapters, banner slots and fields.
 * It sets fragment.gigDetail, which AddGigToFavouriteAction reads to reload the same gig, and the
 * companion-level deliveryMode, which this class reads again further down.
 */
package gig.detail

import android.view.View
import api2.GigDetailFetch
import app.core.RequestHeaders
import app.model2.Features
import app.model2.PackagesModel
import app.ui.animation.ActionRunnable
import app.util.ApiHelpers
import app.util.DataHelpers
import app.util.ParserHelpers
import com.bumptech.glide.Glide
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import net.sydalor.ResponseWrapper
import ui.recycler.CircleOutlineProvider

class GigDetailLoader(private val fragment: GigDetailFragment, private val gigId: String, private val animate: Boolean) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: GigDetailFragment, gigId: String, animate: Boolean, completion: Continuation<*>?) : this(fragment, gigId, animate)


    override suspend fun invoke(scope: CoroutineScope) {
        // Paired with dismissLoadingDialog at the end of invoke, which both the success and failure
        // paths reach.
        fragment.showLoadingDialog()

        // Only the fetch runs on Dispatchers.IO; once withContext returns, the view updates below
        // run on the launching scope's dispatcher.
        val result = withContext(Dispatchers.IO) { GigDetailFetch(gigId, null).invoke(this, null) as ResponseWrapper }

        val response = result as ResponseWrapper
        // There are three outcomes: true, false, or null when the body or its "response" object is
        // absent. A missing "status" reads as false through optBoolean, so only those two absences
        // reach the null branch.
        val isSuccess = response.jsonBody?.optJSONObject("response")?.optBoolean("status")

        if (isSuccess == true) {
            val responseObj = response.jsonBody?.optJSONObject("response")
            val gigObj = responseObj?.optJSONObject("data")?.optJSONObject("gig")
            val packagesArr = gigObj?.optJSONArray("packages")
            val mediaArr = gigObj?.optJSONArray("media")
            val timeSlots = gigObj?.optJSONArray("time_slots")

            val binding= fragment.getBinding()
            // A true status without a "gig" object updates nothing, but it still reaches the
            // dialog dismissal.
            if (gigObj != null) {
                binding.sellerName.setText(gigObj.optJSONObject("seller").optString("first_name") + " " + gigObj.optJSONObject("seller").optString("last_name"))
                binding.title.setText(gigObj.optString("title"))
                binding.description.setText(gigObj.optString("description"))
                val rating = gigObj.optDouble("reviews_average")
                // optDouble gives NaN for a missing "reviews_average", and NaN > 0 is false, so an
                // unrated gig leaves the bar as it was. A value of 4.5 sets five stars with a
                // rating of 4.5f.
                if (rating > 0)
                {
                    binding.ratingBar.setNumStars(5)
                    binding.ratingBar.setRating(rating.toFloat())
                }
                // Show total reviews in brackets
                binding.reviewCount.setText("(" + gigObj.optString("reviews_total") + ")")

                // This is held on the GigDetailFragment companion and shared by every instance. A
                // type other than "onsite" or "online" leaves the container's visibility
                // unchanged.
                GigDetailFragment.deliveryMode = gigObj.optString("type")
                if (GigDetailFragment.deliveryMode == "onsite") {
                    binding.clvOnsiteDetailsContainer.visibility = View.VISIBLE
                } else if (GigDetailFragment.deliveryMode == "online") {
                    binding.clvOnsiteDetailsContainer.visibility = View.GONE
                }

                // Set seller profile pic
                binding.ivProfilePic.apply {
                    outlineProvider = CircleOutlineProvider()
                    clipToOutline = true
                    elevation = 1 * ApiHelpers.getViewDensity(this)
                }
                Glide.with(fragment.getBinding().root).load(gigObj.optJSONObject("seller").optString("profile_pic"))
                    .placeholder(R.drawable.avatar)
                    .error(R.drawable.avatar)
                    .into(binding.ivProfilePic)

                // Set favorite icon
                val isFav = gigObj.optBoolean("saved")
                // animate is true when AddGigToFavouriteAction launches this load, and the like
                // animation plays only when the gig is now saved, so unsaving just swaps the icon.
                when (isFav) {
                    true -> {
                        binding.favouriteIcon.setImageResource(R.drawable.ic_favourite_purple)

                        if (animate) {
                            binding.favouriteBang.likeAnimation()
                        }
                    }
                    false -> binding.favouriteIcon.setImageResource(R.drawable.ic_favourite_unselected)
                }

                fragment.isFavourite = isFav
                // This must be set before any favourite toggle, because the toggle reloads using
                // gigDetail.id.
                fragment.gigDetail = DataHelpers.parseProduct(gigObj)
                // Packages
                val gigPackages = packagesArr?.let { arr ->
                    ArrayList<PackagesModel>().apply {
                        for (i in 0 until arr.length()) {
                            // optJSONObject returns null for non-object entries, and those are
                            // skipped. Missing ints become 0, missing doubles NaN and missing
                            // strings empty, while absent "features" or "currency" pass null.
                            val obj = arr.optJSONObject(i)
                            obj?.let {
                                add(
                                    PackagesModel(
                                        it.optInt("id"),
                                        it.optString("name"),
                                        it.optString("description"),
                                        it.optString("deadline_unit"),
                                        it.optDouble("amount"),
                                        it.optDouble("service_charge_amount"),
                                        it.optDouble("total_amount"),
                                        it.optInt("deadline_time"),
                                        it.optJSONArray("features")?.let { fArr ->
                                            ArrayList<Features>().apply {
                                                for (j in 0 until fArr.length()) {
                                                    val f = fArr.optJSONObject(j)
                                                    f?.let { feature ->
                                                        add(Features(feature.optString("title")))
                                                    }
                                                }
                                            }
                                        },
                                        it.optJSONObject("currency")?.let { cObj ->
                                            DataHelpers.parseCurrency(cObj)
                                        }
                                    )
                                )
                            }
                        }
                    }
                }

                // Media
                val mediaList = mediaArr?.let { arr -> ApiHelpers.parseFiles(arr) }

                // Slots
                val slots = timeSlots?.let { arr -> ParserHelpers.parseSlots(arr) }

                // Update UI if needed
                gigPackages?.let { packages ->
                    binding.packagesList.setVisibility(View.VISIBLE)
                    // This runs only when "packages" is present; if it is absent, the earlier rows
                    // and the list's visibility remain. Clearing first makes a reload replace the
                    // rows instead of appending.
                    fragment.gigPackageAdapter.apply {
                        items.clear()
                        items.addAll(packages)
                        notifyDataSetChanged()
                    }
                }
                // The same rule applies to media: a missing "media" array leaves the earlier files
                // in place.
                mediaList?.let { media ->
                    fragment.gigMediaAdapter.apply {
                        items.clear()
                        items.addAll(media)
                        notifyDataSetChanged()
                    }
                }
                // Cleared before adding like the adapters, so a reload does not repeat the slots.
                slots?.let { fragment.banners.clear(); fragment.banners.addAll(it) }

                // This is queued on the root view's message queue, so ActionRunnable runs only
                // after this block has filled the adapters and slots.
                fragment.getBinding().root.post(ActionRunnable(fragment))
                // This re-reads the shared deliveryMode set above; country and city are filled
                // only for onsite gigs.
                if(GigDetailFragment.deliveryMode == "onsite")
                {
                    val placeBinding = fragment.getBinding()
                    placeBinding.countryText.setText(" :   " + gigObj.optJSONObject("country").optString("name"))
                    placeBinding.cityText.setText(" :   " + gigObj.optJSONObject("city").optString("name"))
                }
            }
        } else {
            // false means the server reported a failure, so its non-empty "message" is preferred.
            // null means no usable body, so the wrapper's own message is used. Either one falls
            // back to the localized generic error, then to an empty string.
            val message = when (isSuccess) {
                false -> response.jsonBody?.optJSONObject("response")
                    ?.optString("message")?.takeIf { it.isNotEmpty() } ?: RequestHeaders.getCurrentResources()
                    ?.getString(R.string.something_went_wrong) ?: ""
                else -> response.message ?: RequestHeaders.getCurrentResources()
                    ?.getString(R.string.something_went_wrong) ?: ""
            }
            fragment.showToast(message)
        }

        fragment.dismissLoadingDialog()
    }
}
