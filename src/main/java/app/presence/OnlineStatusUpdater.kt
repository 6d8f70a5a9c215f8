/*
 * Writes the "isOnline" string field on the current user's document in the Firestore "users"
 * collection, keyed by SessionState.chatId, and does nothing when chatId is null. The outcome goes
 * to forwarding success and failure listeners, and the write itself runs asynchronously.
 */
package app.presence

import api.ForwardingFailureListener
import api.ForwardingSuccessListener
import app.pref2.SessionState
import com.google.firebase.firestore.FirebaseFirestore

class OnlineStatusUpdater(
    private val isOnline: String,
) {
    fun update() {

        SessionState.chatId?.run {
            // Only exceptions thrown while building the call are caught and printed here; an
            // asynchronous write failure goes to the failure listener instead.
            try {
                FirebaseFirestore.getInstance().collection("users")
                    .document(this)
                    .update("isOnline", isOnline)
                    .addOnSuccessListener(ForwardingSuccessListener(null as com.google.android.gms.tasks.OnSuccessListener<*>?))
                    .addOnFailureListener(ForwardingFailureListener(null as com.google.android.gms.tasks.OnFailureListener?))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
