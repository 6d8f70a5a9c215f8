package com.bravoria.base.models

import androidx.annotation.Keep

/**
 * One ChatConversations document: the id is "<lower chat id>|<higher chat id>", users lists both
 * participants, and archived/deleted hold the chat ids that archived or deleted it.
 * deletedLastMessageTimestamp is filled in by the list from the "<chatId>_deletedLastMessageId"
 * field of the current user.
 */
@Keep
data class Conversation(
        var id: String? = null,
        var users: ArrayList<String>? = null,
        var lastActiveTimestamp: String? = null,
        var lastMessage: String? = null,
        var lastMessageType: String? = null,
        var unreadMessagesIds: ArrayList<String>? = null,
        var unreadUser: String? = null,
        var archived: ArrayList<String>? = null,
        var deleted: ArrayList<String>? = null,
        var deletedLastMessageTimestamp: String? = null
)
