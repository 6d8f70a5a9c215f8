package chat.details

import chat.customorder.CustomOrderSummaryFragment
import com.bravoria.base.models.Message
import java.util.HashMap

/**
 * Runs once the custom order of an offer is placed: the offer message is updated to accepted
 * ("1") with the new order id.
 */
suspend fun AcceptOrderCoroutine(
    message: Message,
    orderId: String,
    fragment: ChatDetailsFragment,
    controller: CustomOrderSummaryFragment
) {
    val melsaVo = HashMap(message.melsaVo ?: HashMap())
    melsaVo["isAccepted"] = "1"
    melsaVo["order_id"] = orderId
    message.id?.let { fragment.sendWithExtras(it, melsaVo) }
}
