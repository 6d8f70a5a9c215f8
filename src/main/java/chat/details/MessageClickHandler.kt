/*
 * Implements the function type (View, Message) -> Unit, so it can be handed to a list as the click
 * callback for both the message row and its buttons. Each tap first pauses audio playback, then
 * branches on the messageType string. An offer message branches again, on the id of the view
 * tapped and on the offer map's "isAccepted" value.
 */
package chat.details

import android.content.Intent
import android.net.Uri
import android.view.View
import app.orderdetails.OrderDetailsFragment
import app.pref2.SessionState
import app.ui2.ScreenHelper
import chat.customorder.CustomOrderSummaryFragment
import com.bravoria.base.models.Message
import com.bravoria.base.ui.media.ImageViewActivity
import com.bravoria.base.ui.media.VideoViewActivity
import com.bravoria.client.R
import java.util.HashMap

/**
 * Handles taps on chat messages: a photo or video opens the full-screen viewer, a document and a
 * location open in another app, and on a custom offer the accept button opens the custom order
 * summary (its success marks the offer accepted) while the other buttons open the offer's order.
 */
class MessageClickHandler(private val fragment: ChatDetailsFragment) : (View, Message) -> Unit {

    override fun invoke(view: View, message: Message) {
        // Runs before the type check, so a tap on any message stops playback, even on a type that
        // has no action.
        fragment.pauseAudio()
        // The when has no else, so any other type only pauses audio. A document with a null
        // pathUrl returns without opening anything.
        when (message.messageType) {
            "photo" -> fragment.startActivity(
                Intent(fragment.requireActivity(), ImageViewActivity::class.java).putExtra("url", message.pathUrl)
            )
            "video" -> fragment.startActivity(
                Intent(fragment.requireActivity(), VideoViewActivity::class.java).putExtra("url", message.pathUrl)
            )
            "document" -> openExternally(Uri.parse(message.pathUrl ?: return))
            "location" -> openExternally(
                Uri.parse("geo:${message.latitude},${message.longitude}?q=${message.latitude},${message.longitude}")
            )
            "melsavo" -> {
                // An offer message without its map does nothing.
                val melsaVo = message.melsaVo ?: return
                // The summary opens only for the accept button when "isAccepted" is exactly "0".
                // Any other view or value, including "1" or a missing key, goes to the order
                // branch: with "isAccepted" = "1" and "order_id" = "42", order 42 opens.
                if (view.id == R.id.btn_accept && melsaVo["isAccepted"] == "0") {
                    val summary = CustomOrderSummaryFragment()
                    summary.arguments = android.os.Bundle().apply {
                        // Wraps the map in a new HashMap so the bundle gets a Serializable map of
                        // its own.
                        putSerializable("custom_gig", HashMap(melsaVo))
                    }
                    // The handler is given the summary, the message and the chat screen, and
                    // receives the String the summary reports on success.
                    summary.onSuccess = OrderActionHandler(summary, message, fragment) as (String) -> Unit
                    ScreenHelper.INSTANCE.replaceFragment(
                        summary, false, false, fragment.parentFragmentManager, R.id.chat_container, true, null
                    )
                } else {
                    // A missing or non-numeric id, such as "abc", ends the tap with no navigation;
                    // "42" becomes 42L.
                    val orderId = melsaVo["order_id"]?.toLongOrNull() ?: return
                    // The second argument is true only when SessionState.userType equals 3.
                    ScreenHelper.INSTANCE.replaceFragment(
                        OrderDetailsFragment.newInstance(orderId, SessionState.userType == 3), false, false,
                        fragment.parentFragmentManager, R.id.chat_container, true, null
                    )
                }
            }
        }
    }

    private fun openExternally(uri: Uri) {
        // Starting ACTION_VIEW with no app able to handle the Uri throws. The catch turns that
        // into the error message instead of a crash.
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.showError()
        }
    }
}
