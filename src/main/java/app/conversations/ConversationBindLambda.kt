/*
 * Fills one conversation row from the other participant's profile and sets up what a tap on the
 * row does. The other participant is the only id in the conversation's users that differs from the
 * session chat id. That user's profile is fetched, then the name, picture and online dot are set.
 * Last, a throttled click listener is installed that hands the row's data to the adapter's
 * onConversationBound callback.
 */
package app.conversations

import android.view.View
import api.FirestoreUtils
import app.pref2.SessionState
import app.ui2.TextHelper
import app.ui2.ViewClickExtensionsKt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daimajia.swipe.SwipeLayout
import com.bravoria.base.models.Conversation
import com.bravoria.client.R

internal suspend fun ConversationBindLambda(
    conversation: Conversation,
    itemHolder: ConversationViewHolder,
    viewHolder: ConversationAdapter
) {
    try {
        // single throws unless exactly one id differs from the current user, as in ["a", "a"] when
        // the user is "a". The catch below then leaves the row with its previous binding.
        val endUserId = conversation.users!!.single { it != SessionState.chatId!! }
        // With no user found, the row is emptied, so a recycled row keeps neither the previous
        // user nor a tap that opens their chat.
        val endUser = FirestoreUtils.getFirestoreUser(endUserId) ?: run {
            itemHolder.nameView.text = ""
            Glide.with(viewHolder.context).clear(itemHolder.profileImage)
            itemHolder.onlineStatus.setVisibility(View.GONE)
            itemHolder.itemContainer.setOnClickListener(null)
            return
        }
        TextHelper.bindText(TextHelper.INSTANCE,
            itemHolder.nameView,
            endUser.first_name + " " + endUser.last_name,
            4,
            null, false, false, 4
        )
        Glide.with(viewHolder.context).load(endUser.profile_pic)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.black_quarter).into(itemHolder.profileImage)
        // Only the exact string "1" counts as online, so null or any other value hides the dot.
        if (endUser.isOnline.equals("1", ignoreCase = false)) {
            itemHolder.onlineStatus.setVisibility(View.VISIBLE)
        } else {
            itemHolder.onlineStatus.setVisibility(View.GONE)
        }
        ViewClickExtensionsKt.setOnThrottledClickListener(itemHolder.itemContainer) {
            // While a swiped row is open, a tap only closes it, so one tap never both closes a row
            // and opens a chat.
            if (viewHolder.openLayout?.openStatus == SwipeLayout.Status.Open) {
                viewHolder.openLayout?.close()
            } else {
                val chatUserId = conversation.users!!.single { it != SessionState.chatId!! }
                // The online flag comes from the dot's visibility at tap time, not from the
                // profile again.
                val onlineStatus =
                    if (itemHolder.onlineStatus.visibility == View.VISIBLE) "1" else "0"
                // The unread count is passed only when the current user is the conversation's
                // unreadUser. Three unread ids give 3 for this user and 0 for anyone else.
                viewHolder.onConversationBound?.invoke(
                    chatUserId,
                    itemHolder.nameView.text.toString().trim(),
                    endUser.profile_pic ?: "",
                    onlineStatus,
                    conversation.id!!,
                    conversation.deletedLastMessageTimestamp ?: "",
                    endUser.user_type,
                    if (conversation.unreadMessagesIds != null && conversation.unreadMessagesIds!!.isNotEmpty() &&
                        conversation.unreadUser == SessionState.chatId!!
                    ) conversation.unreadMessagesIds?.size ?: 0 else 0
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
