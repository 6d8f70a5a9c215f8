package app.filters

import app.core.RequestHeaders
import api2.GigFavoriteToggle
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * gigId must be non-null, because a null id throws before any request is sent.
 */
private suspend fun addGigToFavourite(gigId: Long?, fav: Boolean,homeFragment: HomeFragment
) {
    val data =
        withContext(
            Dispatchers.IO,
            GigFavoriteToggle(
                fav,
                gigId!!
            )
        )
    val jsonStatus: Boolean? = data.getJsonBody()?.optJSONObject("response")?.optBoolean("status")
    if (jsonStatus == true) {
        val msg = data.getJsonBody()?.optJSONObject("response")?.optString("message")
        homeFragment.showToast(msg)
        var order = ""
        // Only online gives "online" and only on-site gives "onsite"; both or neither give "" for
        // the reload.
        order = if (homeFragment.onlineEnabled && !homeFragment.onSiteEnabled) {
            "online"
        } else if (!homeFragment.onlineEnabled && homeFragment.onSiteEnabled) {
            "onsite"
        } else {
            ""
        }
        homeFragment.homeApiDelegate.getHomeData(order)
    } else if (jsonStatus == false) {
        var msg = data.getJsonBody()?.optJSONObject("response")?.optString("message")
        if (msg == null) {
            msg = RequestHeaders.currentResources?.getString(R.string.something_went_wrong) ?: ""
        }
        homeFragment.showToast(msg)
    } else {
        // With no status, the fetch message is shown, or a generic text if that is null.
        var msg = data.getMessage()
        if (msg == null) {
            msg = RequestHeaders.currentResources?.getString(R.string.something_went_wrong) ?: ""
        }
        homeFragment.showToast(msg)
    }
}
