/*
 * Opens the chat that a pending new-message notification points to. The notification fields on
 * PNotificationDelegate are shared state. A new_message type is consumed by clearing all three
 * fields, so a later call returns without opening anything, and other types stay untouched. The
 * conversation is chosen by the payload id or, without one, taken first from the list. Its other
 * participant's profile is then fetched and the chat activity is started with the same extras as a
 * tap on a row. Any failure is caught and printed.
 */
package app.conversations

import android.content.Intent
import android.util.Log
import api.FirestoreUtils
import kotlinx.coroutines.delay
import notification.PNotificationDelegate
import app.pref2.SessionState
import app.ui2.ScreenHelper
import app.base.BaseActivity
import com.bravoria.base.models.Conversation
import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity

internal suspend fun NewMessageCoroutine(
    conversations: ArrayList<Conversation>,
    fragment: ConversationsFragment
) {
    try {
        delay(50)
        val notificationType = PNotificationDelegate.notificationType
        val id = PNotificationDelegate.notificationId
        val channelId = PNotificationDelegate.notificationPayload
        var handled = false
        if ("new_message" == notificationType) {
            handled = true
            PNotificationDelegate.notificationType = null
            PNotificationDelegate.notificationId = null
            PNotificationDelegate.notificationPayload = null
            Log.d("PNotificationDelegate", "Consumed notification of type = $notificationType and id = $id")
        }
        var conversation: Conversation? = null
        if (handled && channelId != null) {
            // singleOrNull gives null when no id matches or several do, so the users access below
            // throws and no chat opens.
            conversation = conversations.singleOrNull { it.id == channelId }
        } else if (handled) {
            // A consumed notification without a conversation id (a tapped one carries only its
            // type) opens the first, newest conversation. On an empty list this throws and is
            // caught below.
            conversation = conversations[0]
        } else {
            // Without a consumed notification no chat is opened.
            return
        }
        val endUserId = conversation?.users!!.single { it != SessionState.chatId!! }
        // A missing profile throws here, whereas the row binding empties the row instead.
        val endUser = FirestoreUtils.getFirestoreUser(endUserId)!!
        val chatUserId = conversation.users!!.single { it != SessionState.chatId!! }
        val intent = Intent(fragment.context, ChatContainerActivity::class.java)
        intent.putExtra("end_user_chat_id", chatUserId)
        intent.putExtra("end_user_full_name", endUser.first_name + " " + endUser.last_name)
        intent.putExtra("end_user_profile_pic", endUser.profile_pic ?: "")
        intent.putExtra("end_user_online", endUser.isOnline)
        intent.putExtra("conversation_id", conversation.id!!)
        intent.putExtra("deleted_last_message_timestamp", conversation.deletedLastMessageTimestamp ?: "")
        intent.putExtra("end_user_type", endUser.user_type)
        // Unread ids count only when unreadUser is the current user, so two ids for this user give
        // 2.
        intent.putExtra("unread_count", if (conversation.unreadMessagesIds != null && conversation.unreadMessagesIds!!.isNotEmpty() &&
                conversation.unreadUser == SessionState.chatId!!
            ) conversation.unreadMessagesIds?.size ?: 0 else 0)
        ScreenHelper.startActivityWithFade(ScreenHelper.INSTANCE, fragment.activity as BaseActivity, intent, false, null, null, false, null, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
