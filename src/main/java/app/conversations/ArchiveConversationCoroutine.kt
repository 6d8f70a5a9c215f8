package app.conversations

import api.FirestoreUtils
import app.core.RequestHeaders
import com.bravoria.base.models.Conversation
import com.bravoria.client.R

internal suspend fun ArchiveConversationCoroutine(
    fragment: ConversationsFragment,
    conversation: Conversation?
) {
    // The listener is removed before the write. On success, loadConversations repopulates the
    // list. On failure, a toast is shown and loadConversations runs again.
    fragment.conversationsListener.remove()
    val isArchived = FirestoreUtils.archiveConversation(conversation!!)
    // This may be null, in which case showToast receives null.
    val resources = RequestHeaders.getCurrentResources()
    if (isArchived) {
        fragment.showToast(resources?.getString(R.string.success_archived))
        fragment.adapter!!.removeConversation(conversation)
        fragment.loadConversations()
    } else {
        fragment.showToast(resources?.getString(R.string.failed_archive))
        fragment.loadConversations()
    }
}
