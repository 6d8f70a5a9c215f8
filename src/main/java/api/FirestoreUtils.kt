/*
 * Wraps Firestore, Firebase Storage and Firebase Messaging calls for a one-to-one chat:
 * conversation documents in "ChatConversations", messages in "chatMessages", notifications, and
 * per-user fields in "users". Every suspend method except updateDeviceToken catches any exception,
 * prints it and returns false or null, so callers see failure only through the result. Most
 * methods read SessionState.chatId with !!, so it must be set before they are called. The current
 * user's id keys per-user state on a conversation, such as the "<chatId>_deletedLastMessageId"
 * field and the "archived" and "deleted" lists, which setUnreadMessages empties whenever a new
 * message is recorded.
 */
package api

import android.net.Uri
import com.bravoria.base.models.Conversation
import com.bravoria.base.models.FirestoreUser
import com.bravoria.base.models.Message
import com.bravoria.base.models.Notification
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import app.pref2.SessionState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object FirestoreUtils {
    /**
     * Bound to an explicit bucket rather than the default one; only uploadMedia uses it.
     */
    private val storage: FirebaseStorage = FirebaseStorage.getInstance("gs://app-storage.example")

    /**
     * set() overwrites the whole document named by the conversation id; a null id throws inside
     * the try and yields false.
     */
    suspend fun createConversation(conversation: Conversation): Boolean {
        try {
            FirebaseFirestore.getInstance().collection("ChatConversations").document(conversation.id!!).set(conversation).await()
            return true
        }catch (e: Exception){
            e.printStackTrace()
        }

        return false
    }

    /**
     * Same overwrite-by-id pattern as createConversation, in the "notifications" collection.
     */
    suspend fun createNotification(notification: Notification): Boolean {
        try {
            FirebaseFirestore.getInstance().collection("notifications").document(notification.id!!).set(notification).await()
            return true
        }catch (e: Exception){
            e.printStackTrace()
        }

        return false
    }

    /**
     * An equality filter on an array field matches only the exact element order, so the lookup
     * tries [other, me] and then [me, other]. The pair holds nulls when neither order matches; a
     * null pair means an exception occurred.
     */
    suspend fun findConversationId(otherUserId: String): Pair<String?, String?>?{
        try {
            var conversationId: String? = null
            var deletedId: String? = null

            var queryResults = FirebaseFirestore
                .getInstance()
                .collection("ChatConversations")
                .whereEqualTo("users", listOf(otherUserId, SessionState.chatId!!))
                .get()
                .await()

            var conversations = queryResults?.toObjects(Conversation::class.java)
            if(!conversations.isNullOrEmpty()){
                // Read from the raw first document, under a field name built from the current
                // user's id.
                deletedId = queryResults?.documents?.get(0)?.getString("${SessionState.chatId!!}_deletedLastMessageId")
                conversationId = conversations.firstOrNull()?.id
            }else{
                queryResults = FirebaseFirestore
                    .getInstance()
                    .collection("ChatConversations")
                    .whereEqualTo("users", listOf(SessionState.chatId!!, otherUserId))
                    .get()
                    .await()

                conversations = queryResults?.toObjects(Conversation::class.java)
                // getOrNull because this second query may also be empty, leaving both values null.
                deletedId = queryResults?.documents?.getOrNull(0)?.getString("${SessionState.chatId!!}_deletedLastMessageId")
                conversationId = conversations?.firstOrNull()?.id
            }

            return Pair(conversationId, deletedId)
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }

    /**
     * update() replaces the whole "melsaVo" map on the message whose document id is orderId, and
     * fails if that document does not exist.
     */
    suspend fun updateMelsaVo(orderId: String, melsaVo: MutableMap<String, String>): Boolean {
        try {
            FirebaseFirestore.getInstance().collection("chatMessages").document(orderId).update("melsaVo", melsaVo).await()
            return true
        }catch (e: Exception){
            e.printStackTrace()
        }

        return false
    }

    /**
     * Matches the nested field melsaVo.order_id. An empty result makes message[0] throw, which is
     * caught, so "no match" and "error" both return null.
     */
    suspend fun findMessage(orderId: String): Message? {
        try {
            val queryResult = FirebaseFirestore.getInstance().collection("chatMessages").whereEqualTo("melsaVo.order_id", orderId).get().await()
            val message = queryResult.toObjects(Message::class.java)

            return message[0]
        }catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Writes only the message document; the conversation's last-message and unread fields are
     * updated separately by setUnreadMessages.
     */
    suspend fun sendMessage(message: Message): Boolean {
        try {
            FirebaseFirestore.getInstance().collection("chatMessages").document(message.id!!).set(message).await()
            return true
        } catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Hides the conversation for the current user only: stores the conversation's
     * lastActiveTimestamp (or "" when null) under the per-user key and adds the user to "deleted"
     * once. A non-null conversation.deleted list is modified in place.
     */
    suspend fun deleteConversation(conversation: Conversation): Boolean {
        try {
            val data = hashMapOf<String, Any>()

            data["${SessionState.chatId!!}_deletedLastMessageId"] = conversation.lastActiveTimestamp ?: ""
            val deleted = conversation.deleted ?: arrayListOf()
            if(!deleted.contains(SessionState.chatId)){
                deleted.add(SessionState.chatId!!)
            }

            data["deleted"] = deleted

            FirebaseFirestore.getInstance().collection("ChatConversations").document(conversation.id!!).update(data).await()

            return true
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    suspend fun archiveConversation(conversation: Conversation): Boolean {
        try {
            // Already archived by this user: report success without writing.
            if(conversation.archived != null && conversation.archived!!.contains(SessionState.chatId!!)) return true

            val data = hashMapOf<String, Any>()
            val archived = conversation.archived ?: arrayListOf()
            archived.add(SessionState.chatId!!)
            data["archived"] = archived

            FirebaseFirestore.getInstance().collection("ChatConversations").document(conversation.id!!).update(data).await()

            return true
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns null both when the document is absent and on error; both unread methods treat either
     * case as nothing to update.
     */
    private suspend fun getConversation(conversationId: String): Conversation? {
        try {
            val queryResults = FirebaseFirestore
                .getInstance()
                .collection("ChatConversations")
                .document(conversationId)
                .get()
                .await()

            return queryResults.toObject(Conversation::class.java)
        }catch (e: Exception){
            e.printStackTrace()
        }

        return null
    }

    /**
     * Reads the conversation, then writes the latest message summary and the unread state. The
     * unread list restarts whenever the sender is the current unreadUser. Example: A sends m1 and
     * m2 to B, giving unreadUser B and [m1, m2]; B replies with m3, and because unreadUser equals
     * the sender, the list becomes [m3] with unreadUser A.
     */
    suspend fun setUnreadMessages(message: Message): Boolean {
        try {
            val conversation = getConversation(message.conversationId!!)

            if(conversation is Conversation){
                val data = hashMapOf<String, Any>()
                data["lastActiveTimestamp"] = message.timestamp!!
                data["lastMessage"] = message.message!!
                data["lastMessageType"] = message.messageType!!

                if(conversation.unreadMessagesIds == null || conversation.unreadUser == message.fromId){
                    conversation.unreadMessagesIds = arrayListOf()
                }
                conversation.unreadMessagesIds!!.add(message.id!!)
                data["unreadMessagesIds"] = conversation.unreadMessagesIds!!
                data["unreadUser"] = message.toId!!
                // Clearing both lists makes the conversation show again for users who had archived
                // or deleted it.
                data["archived"] = arrayListOf<String>()
                data["deleted"] = arrayListOf<String>()

                FirebaseFirestore.getInstance().collection("ChatConversations").document(conversation.id!!).update(data).await()

                return true
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Writes only when the current user is the one with unread messages; otherwise it returns
     * false without touching the document.
     */
    suspend fun clearUnreadMessages(conversationId: String): Boolean {
        try {
            val conversation = getConversation(conversationId)

            if(conversation is Conversation && conversation.unreadUser == SessionState.chatId!!){
                val data = hashMapOf<String, Any>()
                data["unreadUser"] = ""
                data["unreadMessagesIds"] = arrayListOf<String>()

                FirebaseFirestore.getInstance().collection("ChatConversations").document(conversation.id!!).update(data).await()
                return true
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    suspend fun uploadMedia(conversationId: String, fileUri: Uri): String? {
        try {
            val storageReference = storage.reference
            val chatId = SessionState.chatId!!
            // Each round trip formats and parses with the same zone, so time ends as the current
            // epoch milliseconds; a parse failure falls back to currentTimeMillis directly.
            var time = 0L

            val sdf1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf1.timeZone = TimeZone.getDefault()
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            var convTime: Date
            try {
                convTime = sdf1.parse(sdf1.format(Date()))!!
                time = sdf.parse(sdf.format(convTime))!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
                time = System.currentTimeMillis()
            }

            val epochSeconds = time / 1000 // Get epoch in seconds
            // Example: 5,678,901 ms gives 5678 seconds, so the name is "5678_<random uuid>", and
            // the UUID keeps names unique within a second.
            val fileName: String = "${epochSeconds}_${UUID.randomUUID()}"

            // Stored as <chatId>/<conversationId>/<fileName>, grouping uploads by uploader and
            // then by conversation.
            val uploadRef = storageReference
                .child(chatId)
                .child("$conversationId/$fileName")

            uploadRef.putFile(fileUri).await()
            // The download URL can only be requested after putFile completes; a failure at either
            // step returns null.
            return uploadRef.downloadUrl.await().toString()
        } catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Failures are printed and swallowed; the caller gets no result.
     */
    suspend fun updateNotifyMe(notifyMe: String) {
        try {
            FirebaseFirestore
                .getInstance()
                .collection("users")
                .document(SessionState.chatId!!).update("notify_me", notifyMe)
                .await()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    suspend fun getFirestoreUser(userId: String): FirestoreUser? {
        try {
            val queryResult = FirebaseFirestore
                .getInstance().collection("users").document(userId)
                .get()
                .await()
            // toObject gives null for a missing document, so an absent user and an error look the
            // same.
            return queryResult.toObject(FirestoreUser::class.java)
        } catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike the other methods, it has no try/catch: a failure to fetch the token or to update the
     * user document propagates to the caller.
     */
    suspend fun updateDeviceToken(){
        val pushToken = FirebaseMessaging.getInstance().token.await()
        FirebaseFirestore
            .getInstance()
            .collection("users")
            .document(SessionState.chatId!!)
            .update("pushToken", pushToken)
            .await()
    }

    /**
     * Builds the query without running it, with the newest messages first; the caller executes it
     * or listens to it.
     */
    fun getMessagesQuery(conversationId: String): Query {
        return FirebaseFirestore
            .getInstance()
            .collection("chatMessages")
            .whereEqualTo("conversationId", conversationId)
            .orderBy("timestamp", Query.Direction.DESCENDING)
    }
}
