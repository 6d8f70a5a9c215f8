/*
 * Sends the order summary payload and token on the IO dispatcher, then handles the result on the
 * caller's dispatcher. On success it stores the payment links and order id on the fragment. A free
 * order is then completed in place; any other order opens a payment screen for the chosen method.
 * The loading dialog is shown before the request and dismissed after the response is handled.
 */
package chat.customorder

import androidx.core.os.bundleOf
import app.base.BaseActivity
import app.core.RequestHeaders
import payment.OrderPaymentFragment
import app.ui2.ScreenHelper
import api.request.SubmitOrderSummaryRequest
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class SubmitOrderCoroutine(
    private val fragment: CustomOrderSummaryFragment,
    private val payload: String,
    private val token: String
) {
    /**
     * Only the request runs on IO. Every UI call here runs on the caller's dispatcher, so the
     * caller should be on the main thread.
     */
    suspend fun run() {
        (fragment.activity as? BaseActivity)?.showLoadingDialog()
        val response = withContext(Dispatchers.IO) {
            SubmitOrderSummaryRequest(payload, token, null).invoke(this, null) as ResponseWrapper

        }
        val json = response.jsonBody?.optJSONObject("response")
        // status is null only when there is no "response" object; optBoolean gives false for a
        // missing "status" key.
        val status = json?.optBoolean("status")

        if (status == true) {
            val data = response.jsonBody?.optJSONObject("response")?.optJSONObject("data")
            val order = data?.optJSONObject("order")

            fragment.getBinding()
            if (order != null) {
                // optString gives an empty string for any missing link or id.
                fragment.paypalUrl = order.optString("paypal_link")
                fragment.stripeUrl = order.optString("stripe_link")
                fragment.orderId = order.optString("order_id")

                // Only the exact value "free" skips the payment screen.
                val isFree = order.optString("order_type") == "free";

                if (isFree) {
                    fragment.onSuccess?.invoke(fragment.orderId)
                    fragment.showToast(RequestHeaders.getCurrentResources()?.getString(R.string.payment_success))
                    // The count is read once before popping, so one pop is requested for every
                    // entry that was on the stack.
                    repeat(fragment.parentFragmentManager.backStackEntryCount) {
                        fragment.parentFragmentManager.popBackStack()
                    }
                } else {
                    val paymentFragment = OrderPaymentFragment().apply {
                        onPaymentSuccess = PaymentSuccessCallback(fragment, this)
                        onPaymentFailure = PaymentFailureCallback(this)
                        // A selectedPayment of "card" uses stripeUrl and "paypal" uses paypalUrl;
                        // any other value throws IllegalStateException via error("").
                        arguments = bundleOf(
                            "payment_url" to when (fragment.selectedPayment) {
                                "card" -> fragment.stripeUrl
                                "paypal" -> fragment.paypalUrl
                                else -> error("")
                            },
                            "handle_window_insets" to true
                        )
                    }
                    ScreenHelper.INSTANCE.replaceFragment(
                        paymentFragment, false, false,
                        fragment.parentFragmentManager,
                        R.id.chat_container, true, null
                    )
                }
            }
        } else if (status == false) {
            val message = response.jsonBody?.optJSONObject("response")?.optString("message")
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(message)
        } else {
            // Without a "response" object, the raw body text is shown, or a default message if the
            // body is null.
            val message = response.stringBody
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(message)
        }
        (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
    }
}
