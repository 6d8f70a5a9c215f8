/*
 * Shows one chat with another user: it streams that conversation's messages from a Firestore query
 * into MessageAdapter, and sends text, photo, video, document, location and melsavo messages.
 * onViewCreated reads the other user's id and display data, an optional conversation id and
 * pending gig or job replies from the arguments. When no conversation id is known, one is looked
 * up, and created on the first send, before the snapshot listener is attached. The send methods
 * other than sendWithExtras run on scope, bracket their work with the loading dialog, ensure a
 * conversation through checkConversationIdNotNull, and hand a filled Message to send. On success
 * they call FirestoreUtils.setUnreadMessages and createNotification with the sender's full name;
 * onStart, onViewCreated, onEvent and onDestroyView call clearUnreadMessages for the conversation.
 */
package chat.details

import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import api.FirestoreUtils
import app.auth.ScreenUiBinder
import app.base.BaseFragment
import app.core.RequestHeaders
import app.pref2.SessionState
import app.ui2.TextHelper
import app.ui2.ThrottledClickListener
import app.ui2.ViewClickExtensionsKt
import app.util.DataHelpers
import app.media.AudioPlayer
import chat.databinding.ChatDetailsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bravoria.base.models.Conversation
import com.bravoria.base.models.Message
import com.bravoria.client.R
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ChatDetailsFragment : BaseFragment(), EventListener<QuerySnapshot> {
    /**
     * Built by hand in onCreateView, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatDetailsBinding
    private val viewHelper = ScreenUiBinder(this)
    /**
     * Must be non-null before any lookup, creation or send, because those paths apply !! to it.
     */
    @JvmField var endUserChatId: String? = null
    var endUserFullName: String? = null
    var endUserProfilePic: String? = null
    /**
     * Only "1" counts as online: onViewCreated then shows the status dot and the online string,
     * and any other value shows the offline string.
     */
    var endUserOnline: String = "0"
    var endUserType: String? = "0"
    /**
     * Comes from the arguments, or is set by checkConversationId or createConversation; send
     * refuses to run while it is null or blank.
     */
    var conversationId: String? = null
    /**
     * When set, onEvent drops every message whose timestamp is not strictly greater than this
     * value, as whole seconds.
     */
    var deletedLastMessageTimestamp: String? = null
    /**
     * Read from the arguments and consumed by the first snapshot in onEvent, which resets it to 0.
     */
    var unreadCount: Int = 0
    /**
     * A pending gig reply read from the arguments; while set, sendTextMessage sends a "gigreply"
     * message. It takes precedence over jobReply, and both are cleared after a successful text
     * send.
     */
    var gigReply: HashMap<String, String>? = null
    var jobReply: HashMap<String, String>? = null
    /**
     * Firestore snapshot registration for the messages query, removed in onDestroyView.
     */
    var subscription: ListenerRegistration? = null
    lateinit var adapter: MessageAdapter
    /**
     * Parent of scope. onDestroyView cancels only its children, so the job stays active and scope
     * can still launch coroutines for a later view.
     */
    private val job = SupervisorJob()
    /**
     * Coroutines launched here run on the main thread, so the suspend send methods may touch views
     * directly.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Held for recording, and released and nulled by stopRecording.
     */
    var recorder: MediaRecorder? = null
    var lastReply: String? = null
    var audioPlayer: AudioPlayer? = null
    var typingTimer: ThrottledClickListener? = null
    var autoScroll = true

    /**
     * When audioPlayer is null, playing!! throws a NullPointerException that the catch absorbs, so
     * the call then does nothing.
     */
    fun pauseAudio() {
        try {
            if (audioPlayer?.playing!!) {
                audioPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a "melsavo" message whose text is the map's "isAccepted" value, or null if that key is
     * absent. The final dismissLoadingDialog also covers the paths where sending failed or threw,
     * which show no error here.
     */
    suspend fun sendMelsaVo(melsaVo: HashMap<String, String>) {
        showLoadingDialog()
        try {
            if (checkConversationIdNotNull()) {
                val message = Message()
                message.messageType = "melsavo"
                message.melsaVo = melsaVo
                message.latitude = ""
                message.longitude = ""
                message.message = melsaVo["isAccepted"]
                message.pathUrl = ""
                if (send(message)) {
                    dismissLoadingDialog()
                    FirestoreUtils.setUnreadMessages(message)
                    FirestoreUtils.createNotification(
                        DataHelpers.toNotification(
                            message,
                            SessionState.firstName + " " + SessionState.lastName
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissLoadingDialog()
    }

    /**
     * Uploads the file under the conversation first and sends a "document" message only when a
     * non-empty URL comes back. After a successful send, the local file is renamed to the message
     * id with the same extension: "/x/report.pdf" and id "a|b|1700000000" give
     * "/x/a|b|1700000000.pdf", while a name without a dot gets no extension.
     */
    suspend fun sendDocument(file: File, msgText: String) {
        showLoadingDialog()
        try {
            if (checkConversationIdNotNull()) {
                val uri = Uri.fromFile(file)
                val documentUrl = FirestoreUtils.uploadMedia(conversationId!!, uri)
                if (!documentUrl.isNullOrEmpty()) {
                    val message = Message()
                    message.message = msgText
                    message.pathUrl = documentUrl
                    message.messageType = "document"
                    message.latitude = ""
                    message.longitude = ""
                    if (send(message)) {
                        dismissLoadingDialog()
                        // The local copy is renamed after the message id, keeping its extension
                        val id = message.id!!
                        val parent = file.parent!!
                        val name = file.name
                        val dotIndex = name.lastIndexOf(".")
                        val extension = if (dotIndex >= 0) name.substring(dotIndex) else ""
                        // The result of renameTo is ignored, so a failed rename still lets the
                        // notification steps run.
                        file.renameTo(File("$parent/$id$extension"))
                        FirestoreUtils.setUnreadMessages(message)
                        FirestoreUtils.createNotification(
                            DataHelpers.toNotification(
                                message,
                                SessionState.firstName + " " + SessionState.lastName
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissLoadingDialog()
    }

    /**
     * Latitude and longitude are passed through as the strings received from the "location"
     * fragment result; they may be empty if that result lacked them.
     */
    suspend fun sendLocation(msgText: String, latitude: String, longitude: String) {
        showLoadingDialog()
        try {
            if (checkConversationIdNotNull()) {
                val message = Message()
                message.latitude = latitude
                message.longitude = longitude
                message.message = msgText
                message.messageType = "location"
                message.pathUrl = ""
                if (send(message)) {
                    dismissLoadingDialog()
                    FirestoreUtils.setUnreadMessages(message)
                    FirestoreUtils.createNotification(
                        DataHelpers.toNotification(
                            message,
                            SessionState.firstName + " " + SessionState.lastName
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissLoadingDialog()
    }

    /**
     * mediaType is stored as the messageType, for example "photo" or "video" from the fragment
     * results. Unlike the other senders, this one also clears the text field on success.
     */
    suspend fun sendMediaFile(mediaType: String, mediaFile: File) {
        showLoadingDialog()
        try {
            var success = false
            if (checkConversationIdNotNull()) {
                val uri = Uri.fromFile(mediaFile)
                val mediaUrl = FirestoreUtils.uploadMedia(conversationId!!, uri)
                if (!mediaUrl.isNullOrEmpty()) {
                    val message = Message()
                    message.pathUrl = mediaUrl
                    message.messageType = mediaType
                    message.latitude = ""
                    message.longitude = ""
                    message.message = ""
                    success = send(message)
                    if (success) {
                        dismissLoadingDialog()
                        binding.etMsg.setText("")
                        FirestoreUtils.setUnreadMessages(message)
                        FirestoreUtils.createNotification(
                            DataHelpers.toNotification(
                                message,
                                SessionState.firstName + " " + SessionState.lastName
                            )
                        )
                    }
                }
            }
            // An error toast is shown when no conversation could be ensured, the upload gave an
            // empty URL, or sending failed; an exception only prints its stack trace.
            if (!success) {
                showError()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissLoadingDialog()
    }

    /**
     * Chooses the message type from the pending replies: gigReply gives "gigreply" with a map
     * built below, jobReply gives "jobreply" with job_id and title in message.job, and otherwise
     * it is a plain "message". An error toast follows any failure, including a missing
     * conversation or an exception.
     */
    suspend fun sendTextMessage(msgText: String) {
        showLoadingDialog()
        try {
            if (checkConversationIdNotNull()) {
                val message = Message()
                message.message = msgText
                val gigReplyData = gigReply
                val jobReplyData = jobReply
                if (gigReplyData != null) {
                    message.messageType = "gigreply"
                    val melsaVo = HashMap<String, String>()
                    // Only gig_id and title are copied from the pending reply, and !! throws if
                    // either is missing; the remaining keys are blank, with isAccepted fixed at
                    // "0".
                    melsaVo["gig_id"] = gigReplyData["gig_id"]!!
                    melsaVo["title"] = gigReplyData["title"]!!
                    melsaVo["price"] = ""
                    melsaVo["currency"] = ""
                    melsaVo["id"] = ""
                    melsaVo["deadline_time"] = ""
                    melsaVo["deadline_unit"] = ""
                    melsaVo["description"] = ""
                    melsaVo["isAccepted"] = "0"
                    melsaVo["order_id"] = ""
                    message.melsaVo = melsaVo
                } else if (jobReplyData != null) {
                    message.messageType = "jobreply"
                    val hashMap = HashMap<String, String>()
                    hashMap["job_id"] = jobReplyData["job_id"]!!
                    hashMap["title"] = jobReplyData["title"]!!
                    message.job = hashMap
                } else {
                    message.messageType = "message"
                }
                message.latitude = ""
                message.longitude = ""
                message.pathUrl = ""
                val success = send(message)
                if (success) {
                    dismissLoadingDialog()
                    binding.etMsg.setText("")
                    gigReply = null
                    jobReply = null
                    // Removing the keys from the arguments keeps a recreated view from reading the
                    // consumed reply again in onViewCreated.
                    arguments?.remove("gig_reply")
                    arguments?.remove("job_reply")
                    FirestoreUtils.setUnreadMessages(message)
                    FirestoreUtils.createNotification(
                        DataHelpers.toNotification(
                            message,
                            SessionState.firstName + " " + SessionState.lastName
                        )
                    )
                }
                if (!success) {
                    showError()
                }
            } else {
                showError()
            }
        } catch (e: Exception) {
            showError()
            e.printStackTrace()
        }
        dismissLoadingDialog()
    }

    /**
     * Reads the message at the last visible list position, parses its timestamp with the adapter
     * and formats it into tvTimestamp. A non-linear layout manager or a null message list throws,
     * and the catch swallows it.
     */
    fun updateDateHeader() {
        try {
            if (adapter.itemCount > 0) {
                val lastVisibleItem =
                    binding.rvMsgs.layoutManager as LinearLayoutManager
                binding.tvTimestamp.text = adapter.dateFormat.format(
                    adapter.parseTimestamp(
                        adapter.messages!![lastVisibleItem.findLastVisibleItemPosition()].timestamp
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when the last visible position is before the final item. For example, with 20
     * messages and position 15 visible, 15 < 19, so tvTimestamp fades in over 50 ms, slides by the
     * height of clActions over 100 ms, and autoScroll is set to true.
     */
    fun updateScrollButton() {
        try {
            if (adapter.itemCount > 0) {
                val lastVisibleItem =
                    binding.rvMsgs.layoutManager as LinearLayoutManager
                val lastVisible = lastVisibleItem.findLastVisibleItemPosition()
                val totalItems = adapter.messages!!.size
                if (lastVisible < totalItems - 1) {
                    val anim = AlphaAnimation(0.0f, 1.0f)
                    anim.interpolator = AccelerateInterpolator()
                    anim.duration = 50L
                    anim.setAnimationListener(ShowAnimationListener(this))
                    binding.tvTimestamp.startAnimation(anim)
                    binding.tvTimestamp.animate().translationY(
                        binding.clActions.measuredHeight.toFloat()
                    ).setDuration(100L).start()
                    autoScroll = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The send button and text field are shown at once. Without text, the attach button is shown
     * in a coroutine on the main dispatcher, which runs after the current call has returned.
     */
    fun showComposer(hasText: Boolean) {
        binding.btnSend.visibility = View.VISIBLE
        binding.etMsg.visibility = View.VISIBLE
        if (hasText) {
            binding.btnAttach.visibility = View.VISIBLE
        } else {
            scope.launch { binding.btnAttach.visibility = View.VISIBLE }
        }
    }

    /**
     * The inner finally resets, releases and nulls the recorder even when stop throws, for example
     * when nothing was recorded. The outer catch keeps that exception from reaching the caller.
     */
    fun stopRecording() {
        try {
            try {
                recorder?.stop()
            } finally {
                recorder?.reset()
                recorder?.release()
                recorder = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Updates an existing message, found by originalMessageId, through
     * FirestoreUtils.updateMelsaVo instead of sending a new one. Because send is not used, no
     * notification, unread update or scrolling follows.
     */
    suspend fun sendWithExtras(originalMessageId: String, message: HashMap<String, String>) {
        showLoadingDialog()
        try {
            if (checkConversationIdNotNull()) {
                FirestoreUtils.updateMelsaVo(originalMessageId, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissLoadingDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // findRequired fails fast with the resource name of any view id that is missing from the
        // layout. The arguments passed to ChatDetailsBinding are positional, so their order must
        // match its constructor exactly.
        val root = layoutInflater.inflate(R.layout.fragment_chat_details, container, false)
        fun <T : View> findRequired(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        binding = ChatDetailsBinding(
            root as ConstraintLayout,
            findRequired(R.id.btn_attach),
            findRequired(R.id.btn_audio),
            findRequired(R.id.btn_back),
            findRequired(R.id.btn_menu),
            findRequired(R.id.btn_send),
            findRequired(R.id.cl_actions),
            findRequired(R.id.cl_header),
            root,
            findRequired(R.id.container),
            findRequired(R.id.et_msg),
            findRequired(R.id.iv_online_status),
            findRequired(R.id.iv_profile_image),
            findRequired(R.id.ll_slide_to_cancel),
            findRequired(R.id.progress_bar),
            findRequired(R.id.record_view),
            findRequired(R.id.rv_msgs),
            findRequired(R.id.sgb_chat_details),
            findRequired(R.id.sge_chat_details),
            findRequired(R.id.sgs_chat_details),
            findRequired(R.id.sgt_chat_details),
            findRequired(R.id.tv_desc),
            findRequired(R.id.tv_name),
            findRequired(R.id.tv_share_warning),
            findRequired(R.id.tv_slide_to_cancel),
            findRequired(R.id.tv_timestamp)
        )
        return binding.root
    }

    /**
     * Stores both parts of the lookup result, conversation id and deleted-last-message timestamp;
     * when the lookup returns null, both fields become null.
     */
    suspend fun checkConversationId(): String? {
        val result = FirestoreUtils.findConversationId(endUserChatId!!)
        conversationId = result?.first
        deletedLastMessageTimestamp = result?.second
        return conversationId
    }

    /**
     * Short-circuits in order: a known id, then a lookup, then creating a new conversation. Any
     * exception thrown along the way becomes false.
     */
    suspend fun checkConversationIdNotNull(): Boolean {
        return try {
            conversationId != null || checkConversationId() != null || createConversation()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds the conversation with both user ids and a lastActiveTimestamp in whole seconds. Only
     * when Firestore reports success does it adopt the key as conversationId and attach the
     * snapshot listener. If both users have the same id, the else branch throws, which is caught
     * and yields false.
     */
    suspend fun createConversation(): Boolean {
        var created = false
        try {
            val conversation = Conversation()
            // Conversation ids join both user ids in sorted order
            val conversationKey = when {
                // Plain string comparison decides the order: chat ids "abc" and "abd" give
                // "abc|abd" whichever side is the current user.
                SessionState.chatId!! < endUserChatId!! -> SessionState.chatId + "|" + endUserChatId
                endUserChatId!! < SessionState.chatId!! -> endUserChatId + "|" + SessionState.chatId
                else -> throw IllegalStateException()
            }
            // Current UTC time in seconds
            val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            localFormat.timeZone = TimeZone.getDefault()
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            val time = try {
                // Formatting and parsing in the same zone gives back the same instant, truncated
                // to milliseconds, so time ends up as the current epoch milliseconds. Dividing
                // 1700000000123 by 1000 gives the string "1700000000".
                val localDate = localFormat.parse(localFormat.format(Date()))!!
                utcFormat.parse(utcFormat.format(localDate))!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
                System.currentTimeMillis()
            }
            val timestamp = String.format(Locale.US, "%d", time / 1000L)
            conversation.id = conversationKey
            conversation.lastActiveTimestamp = timestamp
            val users = ArrayList<String>()
            users.add(SessionState.chatId!!)
            users.add(endUserChatId!!)
            conversation.users = users
            created = FirestoreUtils.createConversation(conversation)
            if (created) {
                conversationId = conversationKey
                subscription = FirestoreUtils.getMessagesQuery(conversationKey).addSnapshotListener(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return created
    }

    /**
     * Fills in the message id, sender, recipient, timestamp and conversation, then writes the
     * message through FirestoreUtils.sendMessage. It returns false on any exception, including a
     * blank conversationId.
     */
    suspend fun send(message: Message): Boolean {
        var sent = false
        try {
            // Current UTC time in seconds
            val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            localFormat.timeZone = TimeZone.getDefault()
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            val time = try {
                val localDate = localFormat.parse(localFormat.format(Date()))!!
                utcFormat.parse(utcFormat.format(localDate))!!.time
            } catch (e: ParseException) {
                e.printStackTrace()
                System.currentTimeMillis()
            }
            val timestamp = String.format(Locale.US, "%d", time / 1000L)
            // Conversation ids join both user ids in sorted order
            val conversationKey = when {
                SessionState.chatId!! < endUserChatId!! -> SessionState.chatId + "|" + endUserChatId
                endUserChatId!! < SessionState.chatId!! -> endUserChatId + "|" + SessionState.chatId
                else -> throw IllegalStateException()
            }
            // The id combines the sorted user pair with the send second, for example
            // "abc|abd|1700000000".
            message.id = conversationKey + "|" + timestamp
            message.fromId = SessionState.chatId
            message.toId = endUserChatId ?: ""
            message.timestamp = timestamp
            if (conversationId.isNullOrBlank()) {
                throw IllegalStateException()
            }
            message.conversationId = conversationId
            sent = FirestoreUtils.sendMessage(message)
            if (sent) {
                // On success the list is scrolled to position 0.
                binding.rvMsgs.scrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sent
    }

    /**
     * Errors from the listener are ignored. Otherwise every snapshot replaces the adapter's whole
     * list and redraws it.
     */
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error == null) {
            try {
                val messages = value?.toObjects(Message::class.java) as ArrayList<Message>?
                adapter.messages = if (deletedLastMessageTimestamp.isNullOrEmpty()) {
                    messages!!
                } else {
                    messages?.filter {
                        // Timestamps are compared as whole seconds. With a deleted timestamp of
                        // "1700000000", a message at "1700000005" is kept and one at "1699999999"
                        // is dropped, as is one at exactly "1700000000". A missing or non-numeric
                        // timestamp throws, and the catch then abandons this snapshot.
                        it.timestamp?.toLong()!! > deletedLastMessageTimestamp!!.toLong()
                    } as ArrayList<Message>
                }
                adapter.notifyDataSetChanged()
                // A positive unread count from the arguments is applied once, on the first
                // snapshot.
                if (unreadCount > 0) {
                    // Runs after the list has been replaced, so the position refers to the new
                    // data.
                    binding.rvMsgs.scrollToPosition(unreadCount)
                    Log.d(ChatDetailsFragment::class.simpleName, "Scrolled to $unreadCount")
                    unreadCount = 0
                }
                // Unread messages are cleared on every snapshot, so messages that arrive while the
                // chat is open do not remain counted.
                scope.launch {
                    val id = conversationId
                    if (!id.isNullOrEmpty()) {
                        FirestoreUtils.clearUnreadMessages(id)
                    }
                }
                Log.d(
                    ChatDetailsFragment::class.simpleName,
                    "Messages " + adapter.itemCount + " | Unread count " + unreadCount
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewHelper.register()
        // Missing string keys fall back to null, or to "0" for online status and user type, and a
        // missing unread count falls back to 0. The safe casts turn a missing or non-map reply
        // into null.
        arguments?.let { args ->
            endUserChatId = args.getString("end_user_chat_id", null)
            endUserFullName = args.getString("end_user_full_name", null)
            endUserProfilePic = args.getString("end_user_profile_pic", null)
            endUserOnline = args.getString("end_user_online", "0")
            endUserType = args.getString("end_user_type", "0")
            conversationId = args.getString("conversation_id", null)
            deletedLastMessageTimestamp =
                args.getString("deleted_last_message_timestamp", null)
            unreadCount = args.getInt("unread_count", 0)
            gigReply =
                args.getSerializable("gig_reply") as? HashMap<String, String>
            jobReply =
                args.getSerializable("job_reply") as? HashMap<String, String>
        }
        binding.ivProfileImage.clipToOutline = true
        // The trailing numbers are passed as they stand to TextHelper.bindText.
        TextHelper.bindText(TextHelper.INSTANCE, binding.tvName, endUserFullName, 0, null, false, false, 30)
        Glide.with(requireContext())
            .load(endUserProfilePic)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.black_quarter)
            .into(binding.ivProfileImage)
        binding.ivOnlineStatus.visibility =
            if (endUserOnline == "1") View.VISIBLE else View.INVISIBLE
        val statusRes =
            if (endUserOnline == "1") RequestHeaders.getCurrentResources()
                ?.getString(R.string.online) else RequestHeaders.getCurrentResources()
                ?.getString(R.string.offline)
        TextHelper.bindText(TextHelper.INSTANCE, binding.tvDesc, statusRes, 2, null, false, false, 28)
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnBack) { NavHostFragment.findNavController(this).navigateUp() }
        // The listener opens the other user's public profile with the chat id and type 3. It is
        // only wired to the name and picture when the user type parses to 2. A non-numeric type
        // makes toInt throw here.
        typingTimer = ThrottledClickListener(
            0, {
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_gotoPublicProfileInfoFragment,
                    Bundle(4).apply {
                        putString("profile_chat_id", endUserChatId)
                        putInt("type", 3)
                    })
            }, 1
        )
        // For any other type, tapping the name or picture does nothing.
        if (endUserType?.toInt() == 2) {
            ViewClickExtensionsKt.setOnThrottledClickListener(binding.tvName) { typingTimer?.onClick(it) }
            ViewClickExtensionsKt.setOnThrottledClickListener(binding.ivProfileImage) { typingTimer?.onClick(it) }
        }
        audioPlayer = AudioPlayer()
        adapter = MessageAdapter()
        adapter.sellerName = endUserFullName ?: ""
        adapter.audioPlayer = audioPlayer
        adapter.onMessageActionListener = MessageClickHandler(this)
        binding.rvMsgs.adapter = adapter
        // Without a known id, the listener is attached only if the lookup finds a conversation.
        // Otherwise it is attached later by createConversation on the first send.
        if (conversationId.isNullOrEmpty()) {
            scope.launch {
                if (checkConversationId() != null) {
                    subscription = FirestoreUtils.getMessagesQuery(conversationId!!)
                        .addSnapshotListener(this@ChatDetailsFragment)
                }
            }
        } else {
            subscription =
                FirestoreUtils.getMessagesQuery(conversationId!!).addSnapshotListener(this)
        }
        // The results arrive from other screens under these keys, and each launches the matching
        // send on scope. A missing "result" path becomes an empty File, which the upload then
        // receives.
        parentFragmentManager.setFragmentResultListener(
            "crop_image",
            viewLifecycleOwner
        ) { _, result ->
            val path = result.getString("result") ?: ""
            val file = File(path)
            scope.launch { sendMediaFile("photo", file) }
        }
        parentFragmentManager.setFragmentResultListener(
            "trim_video",
            viewLifecycleOwner
        ) { _, result ->
            val path = result.getString("result") ?: ""
            val file = File(path)
            scope.launch { sendMediaFile("video", file) }
        }
        // The document's file name becomes the message text.
        parentFragmentManager.setFragmentResultListener(
            "document",
            viewLifecycleOwner
        ) { _, result ->
            val path = result.getString("result") ?: ""
            val caption = result.getString("file_name") ?: ""
            val file = File(path)
            scope.launch {
                sendDocument(
                    file,
                    caption
                )
            }
        }
        parentFragmentManager.setFragmentResultListener(
            "location",
            viewLifecycleOwner
        ) { _, result ->
            val caption = result.getString("location_name") ?: ""
            val lat = result.getString("latitude") ?: ""
            val lng = result.getString("longitude") ?: ""
            scope.launch {
                sendLocation(
                    caption,
                    lat, lng
                )
            }
        }
        // Opens the attachment picker dialog with type "chat"; its choices come back through the
        // fragment results above.
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnAttach) {
            NavHostFragment.findNavController(this).navigate(
                R.id.action_gotoDialogFragment,
                Bundle(1).apply { putString("type", "chat") })
        }
        // Voice recording is delegated to recordView: AudioPermissionChecker handles the
        // permission check, and AudioRecordListener receives the recording events.
        binding.btnAudio.setRecordView(binding.recordView)
        binding.recordView.setRecordPermissionHandler(
            AudioPermissionChecker(this)
        )
        binding.recordView.setOnRecordListener(AudioRecordListener(this))
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnSend) {
            // The text is read and trimmed when the button is clicked; blank text is not sent.
            val text = binding.etMsg.text.toString().trim()
            if (text.isNotEmpty()) scope.launch { sendTextMessage(text) }
        }
        // The options button opens the custom-offer sheet for a seller or the active orders with
        // this seller for a client.
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnMenu, ChatOptionsClickHandler(this) as (View) -> Unit)
        // ChatScrollListener receives the list's scroll events.
        binding.rvMsgs.addOnScrollListener(ChatScrollListener(this))
        // Only a conversation id known at this point is cleared here; an id found later is cleared
        // by onEvent once messages arrive.
        if (conversationId != null) {
            scope.launch {
                val id = conversationId
                if (!id.isNullOrEmpty()) {
                    FirestoreUtils.clearUnreadMessages(id)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // GlobalScope is used because the children of scope are cancelled a few lines below, which
        // could stop a clear launched there.
        GlobalScope.launch {
            val id = conversationId
            if (!id.isNullOrEmpty()) {
                FirestoreUtils.clearUnreadMessages(id)
            }
        }
        audioPlayer?.release()
        audioPlayer = null
        subscription?.remove()
        subscription = null
        // Cancels pending sends and clears launched on scope, so they do not touch the destroyed
        // binding.
        job.cancelChildren()
    }

    fun showError() {
        showToast(getString(R.string.something_went_wrong))
    }

    /**
     * Each time the fragment becomes visible, the unread count is cleared again if the
     * conversation is already known.
     */
    override fun onStart() {
        super.onStart()
        scope.launch {
            val id = conversationId
            if (!id.isNullOrEmpty()) {
                FirestoreUtils.clearUnreadMessages(id)
            }
        }
    }
}
