/*
 * Sends a favourite toggle for one gig to the server and reports the outcome in a
 * GigsListFragment. The call runs on Dispatchers.IO. On success the function shows the server
 * message, reloads the list and runs pending actions, and on failure it only shows a toast.
 * UpdateGigFavouriteJob wraps the function as a suspend block that callers can launch.
 */
package app.gig.list

import api2.GigFavoriteToggle
import app.core.RequestHeaders
import app.filters.PendingCallbacks
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Must run on a dispatcher that may touch the fragment's views, since execution returns there
 * after withContext.
 */
suspend fun updateGigFavouriteJob(gigId: Long, favourite: Boolean, fragment: GigsListFragment) {
    // favourite and gigId are passed to GigFavoriteToggle as given.
    val response = withContext(Dispatchers.IO) { GigFavoriteToggle(favourite, gigId, null).invoke(this, null) as ResponseWrapper }

    val meta = response.jsonBody
    val status = meta?.optJSONObject("response")?.optBoolean("status")
    when {
        status == true -> {
            fragment.showToast(meta?.optJSONObject("response")?.optString("message"))
            // The list is reloaded with callGigs(true) before PendingCallbacks runs its pending
            // actions.
            fragment.callGigs(true)
            PendingCallbacks.runPendingActions()
        }
        // A non-empty server message wins. Otherwise the something_went_wrong string is shown, or
        // an empty string when no resources are available.
        status == false -> fragment.showToast(
            meta?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong).orEmpty()
        )
        else -> fragment.showToast(
            response.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong).orEmpty()
        )
    }
}

/**
 * Coroutine block that runs updateGigFavouriteJob for one gig; Java code launches it with the extra
 * completion argument.
 */
class UpdateGigFavouriteJob(
    private val gigId: Long,
    private val favourite: Boolean,
    private val fragment: GigsListFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is accepted for callers that pass it, but it is not stored.
     */
    constructor(gigId: Long, favourite: Boolean, fragment: GigsListFragment, completion: Continuation<*>?) : this(gigId, favourite, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        updateGigFavouriteJob(gigId, favourite, fragment)
    }
}
