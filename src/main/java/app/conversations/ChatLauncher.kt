/*
 * Opens the chat screen for one conversation. The launcher is an eight-argument function object,
 * so it can be passed around as a callback. Each call copies its arguments one to one into intent
 * extras and starts the chat activity with a fade from the fragment's host activity.
 */
package app.conversations

import android.content.Intent
import app.ui2.ScreenHelper
import app.base.BaseActivity
import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity

internal class ChatLauncher(private val fragment: ConversationsFragment) :
    ((String?, String, String?, String?, String?, String?, String?, Int) -> Unit) {
    override fun invoke(
        endUserId: String?, endUserName: String, endUserProfilePic: String?,
        endUserOnline: String?, channelId: String?, deletedLastMessageTimestamp: String?,
        userType: String?, unreadMessages: Int
    ) {
        val intent = Intent(fragment.context, ChatContainerActivity::class.java)
        intent.putExtra("end_user_chat_id", endUserId)
        intent.putExtra("end_user_full_name", endUserName)
        intent.putExtra("end_user_profile_pic", endUserProfilePic)
        intent.putExtra("end_user_online", endUserOnline)
        intent.putExtra("conversation_id", channelId)
        intent.putExtra("deleted_last_message_timestamp", deletedLastMessageTimestamp)
        intent.putExtra("end_user_type", userType)
        intent.putExtra("unread_count", unreadMessages)
        // The cast needs the fragment to be attached to a BaseActivity, because a detached
        // fragment has a null activity.
        ScreenHelper.startActivityWithFade(ScreenHelper.INSTANCE, fragment.activity as BaseActivity, intent, false, null, null, false, null, 0)
    }
}
