/*
 * Sends a favourite toggle for a gig on the IO dispatcher, then reads the "response" object of the
 * returned JSON and picks one of three outcomes for the fragment: a success message with a
 * saved-gigs refresh and a run of pending actions, a failure message, or the wrapper's own message
 * when no status could be read.
 */
package app.belvavo

import api2.GigFavoriteToggle
import app.core.RequestHeaders
import app.filters.PendingCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import org.json.JSONObject

suspend fun updateGigFavourite(
    gigId: Long, isFavourite: Boolean, view: BelvaVoFragment
) {
    val result: ResponseWrapper =
    withContext(Dispatchers.IO) { GigFavoriteToggle(isFavourite, gigId, null).invoke(this, null) as ResponseWrapper }

    val json: JSONObject? = result.jsonBody
    // status is null only when the body or its response object is missing; a missing status key
    // reads as false and takes the failure branch.
    val status = json?.optJSONObject("response")?.optBoolean("status")
    if (status == true) {
    view.showToast(json?.optJSONObject("response")?.optString("message"))
    view.callSavedGigsApi(true)
    PendingCallbacks.runPendingActions()
    } else if (status == false) {
    // An empty server message falls back to the localized error string, then to an empty string if
    // no resources are available.
    view.showToast(json?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() } ?: RequestHeaders.getCurrentResources()?.getString(com.bravoria.client.R.string.something_went_wrong)
    ?: ""
    )
    }else{
    view.showToast(result.message?: RequestHeaders.getCurrentResources()?.getString(com.bravoria.client.R.string.something_went_wrong)
    ?: "")
    }
}
