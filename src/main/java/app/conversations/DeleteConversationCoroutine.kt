package app.conversations

import api.FirestoreUtils
import app.core.RequestHeaders
import com.bravoria.base.models.Conversation
import com.bravoria.client.R

internal suspend fun DeleteConversationCoroutine(
    fragment: ConversationsFragment,
    conversation: Conversation?
) {
    // The listener is removed before the write. On success, loadConversations repopulates the
    // list. On failure, a toast is shown and loadConversations restores the list.
    fragment.conversationsListener.remove()
    val isDeleted = FirestoreUtils.deleteConversation(conversation!!)
    // This may be null, in which case showToast receives null.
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
