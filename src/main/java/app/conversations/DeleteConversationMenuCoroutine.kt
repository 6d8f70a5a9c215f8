/*
 * Deletes a conversation: the live listener is detached first, and the delete result picks a
 * success or failure toast. The row leaves the adapter only on success, and loadConversations
 * rebuilds the list in both cases.
 */
package app.conversations

import api.FirestoreUtils
import app.core.RequestHeaders
import com.bravoria.base.models.Conversation
import com.bravoria.client.R

internal suspend fun DeleteConversationMenuCoroutine(
    fragment: ConversationsFragment,
    conversation: Conversation
) {
    fragment.conversationsListener.remove()
    val isDeleted = FirestoreUtils.deleteConversation(conversation)
    val resources = RequestHeaders.getCurrentResources()
    if (isDeleted) {
        fragment.showToast(resources?.getString(R.string.success_deleted))
        fragment.adapter!!.removeConversation(conversation)
        fragment.loadConversations()
    } else {
        fragment.showToast(resources?.getString(R.string.failed_delete))
        fragment.loadConversations()
    }
}
