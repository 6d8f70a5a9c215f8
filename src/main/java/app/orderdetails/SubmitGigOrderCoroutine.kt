/*
 * Sends a chat message map for this order with "isAccepted" set to "2". If FirestoreUtils finds a
 * stored message for the order id, that message's existing map is changed and resent to its own
 * conversation. Otherwise a new map is built from the view model's order, its gig and its package
 * details, and is sent to the conversation from resolveConversationId. Any exception, including
 * those from the non-null assertions, is printed and swallowed.
 */
package app.orderdetails

import api.FirestoreUtils
import app.model2.Order

suspend fun OrderDetailsFragment.submitGigOrder() {
        try {
            val message = FirestoreUtils.findMessage(orderId.toString())
            if (message != null) {
                // A found message must carry both melsaVo and conversationId, or the assertion
                // throws into the catch below.
                val melsaVo = message.melsaVo!!
                melsaVo["isAccepted"] = "2"
                val conversationId = message.conversationId!!
                sendMelsaVoMessage(
                    conversationId,
                    melsaVo
                )
            } else {
                // When no conversation id resolves, nothing is sent.
                resolveConversationId()?.let { conversationId ->
                    val order: Order = viewModel.order!!
                    val gig = order.gig
                    val packageDetails = order.packageDetails
                    val gigMessage: HashMap<String, String> = HashMap()
                    // A null gig or field gives the text "null" here, while the package fields
                    // below must be non-null.
                    gigMessage["gig_id"] = gig?.id.toString()
                    gigMessage["title"] = gig?.title.toString()
                    gigMessage["price"] = (packageDetails!!.amount!!).toString()
                    gigMessage["currency"] = packageDetails.currency?.name!!
                    gigMessage["id"] = packageDetails.id!!.toString()
                    gigMessage["deadline_time"] = (packageDetails.deadlineTime!!).toString()
                    gigMessage["deadline_unit"] = packageDetails.deadlineUnit!!
                    gigMessage["description"] = packageDetails.description!!
                    gigMessage["isAccepted"] = "2"
                    gigMessage["order_id"] = order.id.toString()

                    sendMelsaVoMessage(
                        conversationId,
                        gigMessage
                    )
                }
            }
        } catch (exception: Exception) {
            // Failures end the call silently; the caller gets no signal that nothing was sent.
            exception.printStackTrace()
        }
    }
