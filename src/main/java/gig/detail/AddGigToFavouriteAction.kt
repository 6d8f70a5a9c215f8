/*
 * Toggles a gig's saved state on the server off the main thread, then acts on the "status" flag in
 * the JSON reply. On success it launches GigDetailLoader in the fragment's scope with animate set
 * to true, so the screen redraws with the new state, then runs any pending callbacks. On an
 * explicit false it toasts the server's message; when there is no body or "response" object it
 * toasts the wrapper's message. Both fall back to the localized generic error.
 */
package gig.detail

import api2.GigFavoriteToggle
import app.core.RequestHeaders
import app.filters.PendingCallbacks
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import kotlin.coroutines.Continuation

class AddGigToFavouriteAction(
    private val gigId: Long?,
    private val saved: Boolean,
    private val fragment: GigDetailFragment
) : suspend (CoroutineScope) -> Unit {

    constructor(gigId: Long?, saved: Boolean, fragment: GigDetailFragment, completion: Continuation<*>?) : this(gigId, saved, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // gigId must be non-null here: `!!` throws before any request is sent.
        val result = withContext(Dispatchers.IO) { GigFavoriteToggle(saved, gigId!!, null).invoke(this, null) as ResponseWrapper }

        val response = result as ResponseWrapper
        val isSuccess = response.jsonBody?.optJSONObject("response")?.optBoolean("status")

        when {
            isSuccess == true -> {
                // Refresh detail using loader
                fragment.scope.launch(
                    block = GigDetailLoader(fragment, fragment.gigDetail.id.toString(), true)
                )
                PendingCallbacks.runPendingActions()
            }
            isSuccess == false -> {
                val message = response.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
                fragment.showToast(message)
            }
            else -> {
                val message = response.message
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
                fragment.showToast(message)
            }
        }
    }
}
