package app.gig

import api.FavoriteGigCall
import app.core.RequestHeaders
import com.bravoria.client.R
import coroutine.CoroutineLauncher
import dispatch.Dispatchers

/**
 * Sends the favourite or unfavourite request for one gig, then reloads the list.
 */
class GigsFavouriteCoroutine(val gigId: Long, val favourite: Boolean, val fragment: GigsFragment) {
    suspend fun run() {
        val response = CoroutineLauncher.runOn(Dispatchers.background, FavoriteGigCall(favourite, gigId))
        if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val errorMsg = response.jsonBody?.optJSONObject("response")?.optString("message")
            fragment.showToast(errorMsg)
            // Reloads from page 1 so the list reflects the new favourite state. It is launched as
            // a separate job, not awaited here.
            CoroutineLauncher.launch(fragment.scope, null, 0, GigsLoadCoroutine(true, fragment))
        } else if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
            val errorMsg = response.jsonBody?.optJSONObject("response")?.optString("message") ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        } else {
            val errorMsg = response.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        }
    }
}
