/*
 * Submits an order for the chosen address, delivery option and zone fee, then routes the user by
 * the server's reply. The request runs on the IO dispatcher, and the progress indicator stays up
 * until the end of execute. A true status stores the payment links and order id in
 * OrderSummaryFragment's companion fields, where other code can read them after this returns. It
 * then either reports a free order at once or opens OrderPaymentFragment with the link that
 * matches the fragment's paymentMethod. A false status or an unreadable reply shows a toast
 * instead.
 */
package app.ordersummary

import api2.OrderSummarySubmit

import com.bravoria.client.R
import androidx.core.os.bundleOf
import app.core.RequestHeaders
import app.ui2.ScreenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.OrderPaymentFragment
import net.sydalor.ResponseWrapper

class SubmitOrderCoroutine(
    private val fragment: OrderSummaryFragment,
    private val addressId: Int?,
    private val deliveryId: Int?,
    private val zoneFee: Long?
) {

    suspend fun execute() {
        fragment.showProgress()

        // All three constructor values must be set before execute is called; a null one throws
        // NullPointerException here, after the progress indicator is already shown.
        val address = addressId!!
        val delivery = deliveryId!!
        // The request takes the fee as an Int, so the Long zone fee is narrowed with toInt.
        val fee = zoneFee!!.toInt()
        val serverResponse = withContext(Dispatchers.IO) {
            OrderSummarySubmit(address, delivery, fee, null).invoke(this, null) as ResponseWrapper
        }

        // optBoolean yields false when "response" exists but has no boolean "status", so that case
        // lands in the false branch; the else branch is reached only when the body or its
        // "response" object is missing.
        when (serverResponse.jsonBody?.optJSONObject("response")?.optBoolean("status")) {
            true -> {
                val jsonData = serverResponse.jsonBody?.optJSONObject("response")
                val orderObject = jsonData?.optJSONObject("data")?.optJSONObject("order")
                fragment.resetPaymentState()

                // With no "order" object, no screen is opened and only the progress indicator is
                // dismissed at the end.
                if (orderObject != null) {
                    OrderSummaryFragment.paypalLink = orderObject.optString("paypal_link")
                    OrderSummaryFragment.stripeLink = orderObject.optString("stripe_link")
                    val userId = orderObject.optString("user_id")
                    OrderSummaryFragment.orderIdKey = orderObject.optString("order_id")
                    val type = orderObject.optString("order_type")

                    if (type == "free")
                        fragment.showPaymentResultDialog(true, true)
                    else {

                        val paymentFragment = OrderPaymentFragment()
                        // Both actions receive the payment fragment and this summary fragment, so
                        // the outcome of payment can be handled on either.
                        paymentFragment.onPaymentSuccess = BackPressEnabledAction(paymentFragment, fragment)
                        paymentFragment.onPaymentFailure = BackPressDisabledAction(paymentFragment, fragment)
                        val paymentUrl = when (fragment.paymentMethod) {
                            "card" -> {
                                OrderSummaryFragment.stripeLink
                            }

                            "paypal" -> {
                                OrderSummaryFragment.paypalLink
                            }

                            else -> {
                                throw IllegalStateException("Invalid payment method")
                            }
                        }
                        paymentFragment.arguments = bundleOf(
                            "payment_url" to paymentUrl,
                            "handle_window_insets" to true
                        )
                        ScreenHelper.INSTANCE.replaceFragment(
                            paymentFragment,
                            false, false,
                            fragment.parentFragmentManager,
                            fragment.requireMainActivity().binding.flMainContent.id, true, null
                        )
                    }
                }

            }

            false -> {

                // optString returns "" rather than null, and "response" exists in this branch. So
                // an empty or missing message is treated as absent and the fallback string is used.
                val errorText = serverResponse.jsonBody?.optJSONObject("response")?.optString("message")
                    ?.takeIf { it.isNotEmpty() }
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                    ?: ""
                fragment.showToast(errorText)
            }

            else -> {
                val errorText = serverResponse.message
                    ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                    ?: ""
                fragment.showToast(errorText)
            }
        }

        fragment.dismissProgress()
    }
}
