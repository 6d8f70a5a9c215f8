/*
 * Toggles a gig's favourite flag on an IO thread and reports the server's answer through the given
 * HomeFragment. A true status shows the server message and reloads home data filtered by the
 * fragment's online and onsite switches. A false or missing status shows a message, falling back
 * to a generic string.
 */
package app.filters

import app.core.RequestHeaders
import api2.GigFavoriteToggle
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

suspend fun addGigToFavourite(gigId: Long?, fav: Boolean,homeFragment: HomeFragment
) {
    val data =
        withContext(
            Dispatchers.IO) {
            // gigId must be non-null; the !! throws NullPointerException before any request is
            // sent.
            GigFavoriteToggle(
                fav,
                gigId!!, null
            ).invoke(this, null)
        } as ResponseWrapper
    val jsonStatus: Boolean? = data.jsonBody?.optJSONObject("response")?.optBoolean("status")
    if (jsonStatus == true) {
        val msg = data.jsonBody?.optJSONObject("response")?.optString("message")
        homeFragment.showToast(msg)
        var order = ""
        // Exactly one enabled switch picks that filter: online on and onsite off gives "online".
        // Both on or both off give an empty order.
        order = if (homeFragment.onlineEnabled && !homeFragment.onSiteEnabled) {
            "online"
        } else if (!homeFragment.onlineEnabled && homeFragment.onSiteEnabled) {
            "onsite"
        } else {
            ""
        }
        homeFragment.homeApiDelegate.getHomeData(order)
    } else if (jsonStatus == false) {
        var msg = data.jsonBody?.optJSONObject("response")?.optString("message")
        if (msg.isNullOrEmpty()) {
            msg = RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
        }
        homeFragment.showToast(msg)
    } else {
        // A null status means the body or its response object was absent, so the wrapper's own
        // message is shown instead.
        var msg = data.message
        if (msg == null) {
            msg = RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
        }
        homeFragment.showToast(msg)
    }
}
