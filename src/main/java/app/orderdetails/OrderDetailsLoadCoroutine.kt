/*
 * Loads one order's details on the IO dispatcher, parses the order from the nested response, data
 * and order JSON objects, and publishes it to the view model. It then picks the chat partner's id
 * from the session user type. If orderAccepted is set, the flag is reset and a rating dialog
 * opens. That dialog's callback sends a second request in coroutineScope4 and shows its outcome in
 * a response dialog. A false status shows the server's message in a toast, and a missing status
 * shows the wrapper's message or a generic string.
 */
package app.orderdetails

import android.text.SpannableStringBuilder
import api.GetOrderDetailsRequest
import api.RateGigRequest
import app.core.RequestHeaders
import app.pref2.SessionState
import app.ui2.DialogFactory
import app.util.ParserHelpers
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

/**
 * dismissLoadingDialog at the end runs after every outcome below: success, failure reported by the
 * server, or no usable response.
 */
suspend fun OrderDetailsFragment.load() {
        showLoadingDialog()
         // Old chat messages are cleared before the request starts, so the list stays empty while
         // the new order loads.
         viewModel.chatMessages.clear()
        canExit = true
        val response = withContext(Dispatchers.IO) {
            // The request runs with the IO coroutine scope as its receiver, and its result is cast
            // to ResponseWrapper.
            GetOrderDetailsRequest(orderId, null).invoke(this, null) as ResponseWrapper

        }
        // The status has three cases. It is null only when jsonBody or its "response" object is
        // absent. A "response" without a "status" key gives false, because optBoolean defaults to
        // false, so that case goes to the toast branch.
        val status: Boolean? = response.jsonBody?.optJSONObject("response")?.optBoolean("status")
        if (status == true) {
            val order =
                response.jsonBody?.optJSONObject("response")?.optJSONObject("data")
                    ?.optJSONObject("order")?.let { orderJson ->
                        ParserHelpers.parseOrder(orderJson)
                    }
            // If the order fails to parse, the view model and otherUserId stay as they were, but
            // the rating branch below still runs.
            order?.let { 
                viewModel.order = it
                viewModel.orderLiveData.value = it 
                // User type 3 chats with the seller and type 2 with the client. Any other type
                // leaves otherUserId unchanged.
                when (SessionState.userType) {
                    3 -> {
                        otherUserId = it.seller?.chatId
                    }
                    2 -> {
                        otherUserId = it.client?.chatId
                    }
                    else -> {}
                }
            }
            if (orderAccepted) {
                // The flag is reset before the dialog shows, so a later reload does not offer the
                // rating again.
                orderAccepted = false
                DialogFactory.`showRatingDialog$default`(DialogFactory.INSTANCE,
                    requireContext(), RequestHeaders.getCurrentResources()?.getString(R.string.label_rate_gig) ?: "", null,
                    RequestHeaders.getCurrentResources()?.getString(R.string.label_rate_gig_question) ?: "", false, null, null, null,
                    {
                        rating: Any?, feedback: Any? ->
                        val gigOrderId = order?.id?.toInt() ?: 0
                        showLoadingDialog()
                        coroutineScope4.launch {
                            var message = ""
                            val rateResponse = withContext(Dispatchers.IO) {
                                // The callback's rating must be an Int and its feedback a String,
                                // or these casts throw.
                                RateGigRequest(rating as Int, gigOrderId, feedback as String, null).invoke(this, null) as ResponseWrapper

                            }
                            var rateStatus: Boolean? = rateResponse.jsonBody?.optJSONObject("response")
                                ?.optBoolean("status")
                            // Any non-null status, true or false, means the server answered, so
                            // its own message is shown. optString gives an empty string when
                            // "message" is missing.
                            if (rateStatus != null) {
                                message =
                                    rateResponse.jsonBody?.optJSONObject("response")
                                        ?.optString("message") ?: ""
                            } else {
                                // With no usable body, the wrapper's message is used, then the
                                // generic string, then an empty string.
                                message =
                                    rateResponse.message
                                        ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong)
                                        ?: ""
                            }
                            // The loading dialog is dismissed before the result dialog appears.
                            dismissLoadingDialog()
                            // Both false and null statuses get the failure icon and the error
                            // button colour; only true gets the success style.
                            DialogFactory.`showResponseDialog$default`(DialogFactory.INSTANCE,
                                requireContext(), null, null,
                                SpannableStringBuilder(message), false,
                                if (rateStatus == true) R.drawable.ic_success else R.drawable.ic_failure,
                                RequestHeaders.getCurrentResources()?.getString(R.string.btn_done) ?: "",
                                if (rateStatus == true) R.color.lavenderButton else R.color.error_text_field,
                                R.color.white, null, null, null, null, null,
                                false, 15878
                            )

                        }
                    }, 228)
            }
        }else if (status == false) {
            val message = response.jsonBody?.optJSONObject("response")
                ?.optString("message")
                ?: (RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
            showToast(message)
        } else {
            // This branch covers a missing body or "response" object, so it reads the wrapper's
            // own message instead of the JSON.
            val message = response.message
                ?: (RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
            showToast(message)
            }
        dismissLoadingDialog()
}
