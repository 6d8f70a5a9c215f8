/*
 * Builds server and Firestore state for the order and chat tests by making the same requests the
 * apps make. Server calls go through one OkHttp client to the backend's /api/ paths and return the
 * JSON "response" object. deliveredOrder chains these calls: client order, card payment confirm,
 * seller login, upload and file submission. put and doc write and read Firestore documents, then
 * idle the main looper before returning. The chat helpers write the seller's profile and a
 * conversation, then launch the app and open the Chats tab and the conversation.
 */
package app.orders

import android.os.Looper
import android.view.View
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.google.firebase.firestore.FirebaseFirestore
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Server calls and Firestore documents the way the other side's app (or the client's own app) makes them. */
object ServerFixtures {
    /**
     * One client is shared by all calls.
     */
    private val http = OkHttpClient()

    /**
     * The body is chosen in order: a multipart file upload, then JSON, then a form. With none of
     * them the request stays a GET. A null token sends no Authorization header.
     */
    fun call(path: String, token: String?, form: Map<String, String>? = null, file: String? = null, json: JSONObject? = null): JSONObject {
        val b = Request.Builder().url(Backend.server.baseUrl() + "/api/" + path)
        token?.let { b.header("Authorization", "Bearer $it") }
        if (file != null) b.post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file_type", "general")
            .addFormDataPart("file", file, "report".toRequestBody("text/plain".toMediaType())).build())
        else if (json != null) b.post(json.toString().toRequestBody("application/json".toMediaType()))
        else if (form != null) b.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        // use closes the response. A missing body, or a body without a "response" object, throws.
        return http.newCall(b.build()).execute().use { JSONObject(it.body!!.string()).getJSONObject("response") }
    }

    /**
     * Signs in with the fixed test password and returns the user's access token.
     */
    fun login(email: String, type: Int): String = call("login", null, mapOf("email" to email, "password" to "secret123",
        "user_type" to "$type", "device_type" to "android", "udid" to "u", "device_token" to "t", "language" to "en"))
        .getJSONObject("data").getJSONObject("user").getString("access_token")

    /** A paid order of Selin's logo gig (Basic), paid through the payment page and delivered by Selin: status 3. */
    fun deliveredOrder(clientToken: String): Long {
        // The order is submitted as the client. Its id comes back under data.order.order_id.
        val id = call("submit_order_summary", clientToken, mapOf("gig_id" to "3001", "package_id" to "4001"))
            .getJSONObject("data").getJSONObject("order").getLong("order_id")
        // Opens the payment page's confirm URL directly and closes the response unread, so the
        // order is paid without a WebView.
        http.newCall(Request.Builder().url(Backend.server.baseUrl() + "/pay/$id/confirm?method=card").build()).execute().close()
        val seller = login("selin@example.test", 2)
        // Uploads a small text part under the given file name. The server answers with the stored
        // name, which the file submission must use.
        val name = call("upload", seller, file = "logo-final.txt").getJSONObject("data").getString("name")
        // The stored name goes in the files[] form key.
        call("submit_order_files", seller, mapOf("order_id" to "$id", "files[]" to name))
        return id
    }

    fun put(path: String, data: Map<String, Any>) {
        // set returns a task that is not awaited here. The idle below runs the work queued on the
        // main looper before the caller goes on.
        FirebaseFirestore.getInstance().document(path).set(data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun doc(path: String): Map<String, Any>? {
        val t = FirebaseFirestore.getInstance().document(path).get()
        shadowOf(Looper.getMainLooper()).idle()
        // result throws if the task has not finished after the idle, and data is null when the
        // document does not exist.
        return t.result.data
    }

    /** Selin's profile document and a conversation with her, its unread messages addressed to this client. */
    fun conversationWithSelin(lastMessage: String, unread: List<String> = listOf("m1", "m2"),
                              lastActive: Long = System.currentTimeMillis() / 1000) {
        // The seller's profile document, which the chat screens read.
        put("users/chat-2001", mapOf("first_name" to "Selin", "last_name" to "Kaya", "profile_pic" to "",
            "isOnline" to "1", "user_type" to "2"))
        // The conversation id is the two chat user ids joined by "|". unreadUser names the
        // client's chat id, so the unread ids count as messages to the client. lastActive is
        // stored as a string of epoch seconds.
        put("ChatConversations/chat-1001|chat-2001", mapOf("id" to "chat-1001|chat-2001",
            "users" to listOf("chat-1001", "chat-2001"), "lastActiveTimestamp" to "$lastActive", "lastMessage" to lastMessage,
            "lastMessageType" to "message", "unreadMessagesIds" to unread, "unreadUser" to "chat-1001"))
    }

    /** The conversation with Selin, then the launcher → Chats tab. */
    fun chatsWithSelin(lastMessage: String): android.app.Activity {
        conversationWithSelin(lastMessage)
        // The launcher has to start after the Firestore documents are written.
        val main = Screens.launch("com.bravoria.client.ui.splash.SplashActivity", 3000, 30000)
        // cl_bab_icon_3 is the bottom bar item that opens the Chats tab.
        main.findViewById<View>(R.id.cl_bab_icon_3).performClick()
        return Screens.follow(main, 1000, 10000)
    }

    /** The Chats tab, then that conversation. */
    fun openChatWithSelin(lastMessage: String = "Hello there"): android.app.Activity {
        val main = chatsWithSelin(lastMessage)
        // findViewById returns the first cl_item, which is the conversation just written.
        main.findViewById<View>(R.id.cl_item).performClick()
        return Screens.follow(main, 1500, 10000)
    }
}
