/*
 * Turns a pending push notification, held in PNotificationDelegate's shared fields, into an
 * order-details screen in the main activity. When invoked, it reads all three fields and clears
 * them only if the type equals target. It then parses the payload as an order id, waits half a
 * second, and builds OrderDetailsFragment with its callbacks. Last, it swaps that fragment into
 * the main content container.
 */
package main

import android.content.Intent
import android.util.Log
import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import kotlinx.coroutines.delay
import app.ui2.ScreenHelper
import notification.PNotificationDelegate
import app.orderdetails.OrderDetailsFragment
import app.checkout.SellerProfileFragment
import gig.detail.GigChatOpener

class DelayedChatLauncher(
    private val target: String,
    private val mainActivity: MainActivity
) {

    suspend operator fun invoke() {
        val id = PNotificationDelegate.notificationId
        val type = PNotificationDelegate.notificationType
        val payload = PNotificationDelegate.notificationPayload

        // The pending notification is only consumed when its type matches the target
        val consumedId = if (target == type) {
            PNotificationDelegate.notificationId = null
            PNotificationDelegate.notificationType = null
            PNotificationDelegate.notificationPayload = null
            Log.d("PNotificationDelegate", "Consumed notification of type = $type and id = $id")
            payload
        } else null

        // A payload such as "42" gives order 42. A non-numeric or absent payload, or a type
        // mismatch, ends the call with nothing shown, although a matching notification has already
        // been cleared by then.
        val orderId = consumedId?.toLongOrNull() ?: return

        delay(500)

        val fragment = OrderDetailsFragment.newInstance(orderId, true)

        // Opening a chat starts ChatContainerActivity from the fragment with this intent. The
        // end-user type is always 3.
        fragment.chatLauncher = { context, chatId, fullName, profilePic ->
            val intent = Intent(context, ChatContainerActivity::class.java)
            intent.putExtra("end_user_chat_id", chatId)
            intent.putExtra("end_user_full_name", fullName)
            intent.putExtra("end_user_profile_pic", profilePic)
            intent.putExtra("end_user_type", 3)
            fragment.startActivity(intent, null)
        }

        // Changing the order swaps in SellerProfileFragment for the given id, and GigChatOpener
        // handles ids picked there.
        fragment.onOrderChanged = { oId ->
            val f = SellerProfileFragment.newInstance(oId, 2)
            f.onIdSelected = GigChatOpener(f)
            ScreenHelper.INSTANCE.replaceFragment(f, false, false, mainActivity.supportFragmentManager, R.id.fl_main_content, true, null)
        }

        ScreenHelper.INSTANCE.replaceFragment(fragment, false, false, mainActivity.supportFragmentManager, mainActivity.binding.flMainContent.id, true, null)
    }
}
