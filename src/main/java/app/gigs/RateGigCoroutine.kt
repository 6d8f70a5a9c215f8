/*
 * Sends a rating for one order and reports the outcome in a dialog. rateGigCoroutine calls
 * GigRatingSubmit on the IO dispatcher, stores the rating on the item only when the reply's status
 * is true, hides the fragment's loading view and shows a dialog styled for success or failure.
 * RateGigCoroutine wraps that call as a suspend block for Java callers.
 */
package app.gigs

import android.text.SpannableStringBuilder
import api2.GigRatingSubmit
import app.core.RequestHeaders
import app.model2.Order
import app.ui2.DialogFactory
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import net.sydalor.ResponseWrapper

/**
 * Every access goes through the orderListingFragment argument, not the receiver.
 */
suspend fun OrderListingFragment.rateGigCoroutine(
    rating: Int,
    comment: String,
    orderId: Int,
    item: Order,
    orderListingFragment: OrderListingFragment
) {


    val response = withContext(Dispatchers.IO) {
        GigRatingSubmit(
            rating,
            orderId,
            comment,
            null
        ).invoke(this, null) as ResponseWrapper

    }
    // Null when the body or the status is missing, which separates a server reply from a transport
    // failure.
    val isSuccess: Boolean? =
        response.jsonBody?.optJSONObject("response")?.optBoolean("status")
    if (isSuccess == true) {
        // Stored as a Double, so 4 becomes 4.0.
        item.rating = rating.toDouble()
    }
    // Any server reply shows its own message, even an empty one; only a missing status uses the
    // transport message or the fallback string.
    val msg: String = if (isSuccess != null) {
        response.jsonBody?.optJSONObject("response")?.optString("message") ?: ""
    } else {
        response.message ?: RequestHeaders.getCurrentResources()
            ?.getString(R.string.something_went_wrong) ?: ""
    }
    // Runs on the caller's dispatcher again once withContext returns.
    orderListingFragment.binding.lvLoading.hideLoading()

    // Colour and icon switch on isSuccess; the final int is the default-argument mask for the
    // $default bridge, which fills in the null arguments.
    DialogFactory.`showResponseDialog$default`(
        DialogFactory.INSTANCE, orderListingFragment.requireContext(), null,
        if (isSuccess == true) R.color.lavenderButton else R.color.error_text_field,
        SpannableStringBuilder(msg), false,
        if (isSuccess == true) R.drawable.ic_success else R.drawable.ic_failure,
        RequestHeaders.getCurrentResources()?.getString(R.string.btn_done) ?: "",
        if (isSuccess == true) R.color.lavenderButton else R.color.error_text_field,
        R.color.white, null, null, null, null, null,
        true, 15874
    )
}

/**
 * Coroutine block that runs rateGigCoroutine for one order; Java code launches it with the extra
 * completion argument.
 */
class RateGigCoroutine(
    private val rating: Int,
    private val comment: String,
    private val orderId: Int,
    private val item: Order,
    private val orderListingFragment: OrderListingFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped.
     */
    constructor(rating: Int, comment: String, orderId: Int, item: Order, orderListingFragment: OrderListingFragment, completion: Continuation<*>?) :
        this(rating, comment, orderId, item, orderListingFragment)

    /**
     * The fragment is passed both as the receiver and as the explicit argument.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        orderListingFragment.rateGigCoroutine(rating, comment, orderId, item, orderListingFragment)
    }
}
