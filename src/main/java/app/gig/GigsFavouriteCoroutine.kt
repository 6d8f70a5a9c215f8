/*
 * Toggles a gig's favourite state on the server and reports the outcome through the fragment. Java
 * callers start it via invoke, which runs the suspending run on the caller's continuation. run
 * makes the call on the IO dispatcher and then branches on the response's status flag. Only a true
 * status reloads the list, by launching GigsLoadCoroutine with refresh set in the fragment's
 * scope.
 */
package app.gig

import api.FavoriteGigCall
import app.core.RequestHeaders
import com.bravoria.client.R
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class GigsFavouriteCoroutine(val gigId: Long, val favourite: Boolean, val fragment: GigsFragment) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Accepts a completion argument and discards it, delegating to the primary constructor.
     */
    constructor(gigId: Long, favourite: Boolean, fragment: GigsFragment, completion: Continuation<*>?) : this(gigId, favourite, fragment)

    /**
     * Lets Java code start this as a coroutine block (launch(scope, …, this)).
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        // The cast throws ClassCastException if the call returns anything other than a
        // ResponseWrapper.
        val response = withContext(Dispatchers.IO) { FavoriteGigCall(favourite, gigId, null).invoke(this, null) as ResponseWrapper }

        if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == true) {
            val errorMsg = response.jsonBody?.optJSONObject("response")?.optString("message")
            fragment.showToast(errorMsg)
            // A refreshing reload resets paging to the first page, so the list reflects the new
            // favourite state.
            fragment.scope.launch { GigsLoadCoroutine(true, fragment).run() }
        } else if (response.jsonBody?.optJSONObject("response")?.optBoolean("status") == false) {
            // optBoolean yields false when status is missing, so this branch also covers a
            // response object without a status. Fallback order is the server message if non-empty,
            // then the localized generic error, then an empty string if no resources are
            // available.
            val errorMsg = response.jsonBody?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() } ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        } else {
            // Reached only when there is no JSON body or no response object, so the wrapper's own
            // message is used.
            val errorMsg = response.message ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(errorMsg)
        }
    }
}
