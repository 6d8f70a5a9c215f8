/*
 * Shows one order's details. The order id and the client/seller role come from the fragment
 * arguments, the view model's LiveData feeds the loaded order into the views, and a tabbed media
 * pager sits under the header. Status changes run a request on the IO dispatcher, show the
 * server's message, reload the order and notify every callback in CallbackRegistry. For chat, the
 * fragment finds or creates a conversation whose id is built from the two sorted chat ids, and it
 * can post a "melsavo" message between the order's client and seller. All coroutines share
 * coroutineScope4, which lives until onDestroy.
 */
package app.orderdetails

import android.content.Context
import app.base.BaseActivity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import api.ChangeOrderStatusRequest
import api.FirestoreUtils
import app.auth.ScreenUiBinder
import app.base.BaseFragment
import app.core.AppConfig
import app.core.RequestHeaders
import app.pref2.SessionState
import app.tabs.MediaPagerAdapter
import app.ui.layout.OrderDetailsBinding
import app.ui2.DialogFactory
import app.ui2.ViewClickExtensionsKt
import com.bravoria.base.models.Conversation
import com.bravoria.base.models.Message
import com.bravoria.client.R
import com.google.android.material.tabs.TabLayoutMediator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class OrderDetailsFragment : BaseFragment() {

    private lateinit var binding: OrderDetailsBinding
    /**
     * Stays -1 only when the fragment has no arguments bundle; every status request and reload
     * uses it.
     */
    internal var orderId: Long = -1
    @JvmField var isClient: Boolean = false
    var otherUserId: String? = null
    /**
     * Because this is a SupervisorJob, one failing launch does not cancel the others. Cancelling
     * it in onDestroy stops every coroutine in coroutineScope4.
     */
    private val job = SupervisorJob() // Create a Job instance
    /**
     * Runs on the main dispatcher so launched code can touch views directly. It is bound to the
     * fragment's lifetime, not to the view's.
     */
    internal val coroutineScope4 = CoroutineScope(Dispatchers.Main + job)
    private lateinit var pagerAdapter: MediaPagerAdapter
    private lateinit var pageChangeListener: ViewPager2.OnPageChangeCallback
    /**
     * Read by isEnabledForFragment: while false, a back press shows a quit confirmation instead of
     * leaving the screen.
     */
    @JvmField internal var canExit: Boolean = true
    private val screenUiBinder = ScreenUiBinder(this)
    /**
     * openChat passes the activity, the other party's chat id, their "first last" name and their
     * profile picture URL, in that order.
     */
    @JvmField var chatLauncher: ((Context, String, String, String) -> Unit)? = null
    var orderAccepted: Boolean = false
    @JvmField var onOrderChanged: ((Long) -> Unit)? = null

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_IS_CLIENT = "ARG_IS_CLIENT"

        /**
         * Values go into the arguments bundle so they survive fragment recreation; onCreate reads
         * them back.
         */
        @JvmStatic
        fun newInstance(orderId: Long, isClient: Boolean) = OrderDetailsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
                putBoolean(ARG_IS_CLIENT, isClient)
            }
        }
    }

    val viewModel: OrderDetailsViewModel by viewModels()

    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), FilePickerCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle leaves the defaults in place, orderId -1 and isClient false.
        arguments?.let { args ->
            orderId = args.getLong(ARG_ORDER_ID)
            isClient = args.getBoolean(ARG_IS_CLIENT)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has set binding.
     */
    fun getBinding(): OrderDetailsBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_order_details, container, false)
        binding = OrderDetailsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        screenUiBinder.register()
        
        AppConfig.windowInsets.observe(viewLifecycleOwner, OrderDetailsObserver(this, 2))

        viewModel.submitted = isClient

        ViewClickExtensionsKt.setOnThrottledClickListener(binding.ivBack) { activity?.onBackPressed() }
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.fabUpload) { openFilePicker() }
        ViewClickExtensionsKt.setOnThrottledClickListener(binding.tvChat) { openChat() }
        binding.ivProfilePic.setOnClickListener(ConversationClickListener(this, 0))
        binding.tvUserName.setOnClickListener(ConversationClickListener(this, 1))

        // The adapter has to exist before load() can fill pages. Dispatchers.Main posts the
        // launch, so load() starts after onViewCreated returns and the observers below are already
        // registered.
        setupViewPager(isClient)
        coroutineScope4.launch { load() }
        viewModel.orderLiveData.observe(viewLifecycleOwner, OrderDetailsObserver(this, 0))
        viewModel.flagLiveData.observe(viewLifecycleOwner, OrderDetailsObserver(this, 1))
    }

    /**
     * Returning true lets navigation proceed. When canExit is false it returns false, and the
     * dialog (shown only while a context is attached) runs BackPressedAction on "yes" and
     * QuitDialogNoAction on "no".
     */
    override fun isEnabledForFragment(): Boolean {
        if (canExit){
            return true
        } else {
            if (context != null) {
                DialogFactory.`showResponseDialog$default`(DialogFactory.INSTANCE,
                    requireContext(),
                    RequestHeaders.getCurrentResources()?.getString(R.string.order_details) ?: "",
                    R.color.app_blue,
                    SpannableStringBuilder(RequestHeaders.getCurrentResources()?.getString(R.string.order_details_quit_without_saving) ?: ""),
                    true, null,
                    RequestHeaders.getCurrentResources()?.getString(R.string.yes) ?: "",
                    R.color.app_blue,
                    R.color.white,
                    BackPressedAction(this),
                    RequestHeaders.getCurrentResources()?.getString(R.string.no) ?: "",
                    null, null,
                    QuitDialogNoAction,
                    true, 6176
                )
            }
            return false
        }
    }

    private fun setupViewPager(isClient: Boolean) {
        pagerAdapter = MediaPagerAdapter(this, isClient)
        binding.vpJobPosts.adapter = pagerAdapter
        // TabLayoutMediator.attach needs the ViewPager2 to already have an adapter, so this line
        // must follow the adapter assignment.
        TabLayoutMediator(binding.tlJobs, binding.vpJobPosts, FilePickerCallback(this, 1)).attach()
        // Kept in a field so onDestroy can unregister the same callback instance.
        pageChangeListener = OrderDetailsPageListener(this)
        binding.vpJobPosts.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * The other party is the seller when this user is the client, and the client otherwise; a
     * missing chat id or picture becomes an empty string. Nothing happens if the order is not
     * loaded yet, the fragment has no activity, or chatLauncher is unset.
     */
    private fun openChat() {
        val order = viewModel.order
        activity?.let {
            if (order != null) {
                chatLauncher?.invoke(
                    requireActivity(),
                    (if (isClient) order.seller else order.client)?.chatId ?: "",
                    "${(if (isClient) order.seller else order.client)?.firstName} ${(if (isClient) order.seller else order.client)?.lastName}",
                    (if (isClient) order.seller else order.client)?.profilePic ?: ""
                )
            }
        }
    }

    internal fun openFilePicker() {
        try {
            filePickerLauncher.launch("*/*")
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(getString(R.string.something_went_wrong))
        }
    }

    fun hideFab() {
        if (binding.fabUpload.isShown) {
            binding.fabUpload.hide()
        }
    }

    /**
     * If both texts are null, the whole action group is hidden. A primary text without a click
     * handler shows a disabled button bound to a no-op. A secondary text without one keeps its
     * enabled state but does nothing. For example, configureButtons("Accept", null, click) shows
     * only an enabled primary button and hides the secondary button.
     */
    fun configureButtons(
        primaryText: String? = null,
        secondaryText: String? = null,
        onPrimaryClick: ((View) -> Unit)? = null,
        onSecondaryClick: ((View) -> Unit)? = null
    ) {
        if (primaryText == null && secondaryText == null) {
            binding.flActionGroup.visibility = View.GONE
            return
        }
        binding.flActionGroup.visibility = View.VISIBLE
        primaryText?.let {
            binding.btnPrimary.text = it
            binding.btnPrimary.visibility = View.VISIBLE
            if (onPrimaryClick != null) {
                binding.btnPrimary.isEnabled = true
                ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnPrimary, onPrimaryClick)
            } else {
                binding.btnPrimary.isEnabled = false
                ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnPrimary, NoOpPrimaryClick)
            }
        } ?: run {
            binding.btnPrimary.visibility = View.GONE
        }

        secondaryText?.let {
            binding.btnSecondary.text = it
            binding.btnSecondary.visibility = View.VISIBLE
            if (onSecondaryClick != null) {
                ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnSecondary, onSecondaryClick)
            } else {
                ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnSecondary, NoOpSecondaryClick)
            }
        } ?: run {
            binding.btnSecondary.visibility = View.GONE
            // The old secondary listener is replaced even while the button is hidden, so a handler
            // from an earlier call cannot fire later.
            ViewClickExtensionsKt.setOnThrottledClickListener(binding.btnSecondary, NoOpSecondaryClick)
        }
    }

    /**
     * Fixed no-op listeners overwrite handlers from an earlier configureButtons call when no new
     * handler is given.
     */
    private object NoOpPrimaryClick : (View) -> Unit { override fun invoke(p1: View) {} }
    private object NoOpSecondaryClick : (View) -> Unit { override fun invoke(p1: View) {} }

    /**
     * Prefers an existing conversation and creates one only when the lookup finds none. Any
     * exception, such as a null otherUserId hitting the !! in checkConversationId, yields null.
     */
    internal suspend fun resolveConversationId(): String? {
        return try {
            checkConversationId() ?: createConversation()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * userType 3 sends from the client to the seller and userType 2 from the seller to the client.
     * Any other type, or a missing chat id, throws inside the try, so no message is sent.
     */
    internal suspend fun sendMelsaVoMessage(conversationId: String, melsaVo: HashMap<String, String>) {
        try {
            val fromId: String = when (SessionState.userType) {
                3 -> viewModel.order?.client?.chatId
                2 -> viewModel.order?.seller?.chatId
                else -> error("")
            }!!
            val toId: String = when (SessionState.userType) {
                2 -> viewModel.order?.client?.chatId
                3 -> viewModel.order?.seller?.chatId
                else -> error("")
            }!!

            // Sorting the two ids lexicographically gives both sides the same key. For example,
            // fromId "b" and toId "a" give "a|b". Equal ids throw and are caught below.
            val messageId = when {
                fromId < toId -> { "$fromId|$toId" }
                toId < fromId -> { "$toId|$fromId" }
                else -> { throw IllegalStateException() }
            }

            val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            localFormat.timeZone = TimeZone.getDefault()
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            var epochTimestamp: Long
            // Each format/parse pair uses a single zone, so the round trip returns the same
            // instant in milliseconds. A ParseException falls back to System.currentTimeMillis().
            try {
                val localDate: Date = localFormat.parse(localFormat.format(Date()))!!
                val utcDate: Date = utcFormat.parse(utcFormat.format(localDate))!!
                epochTimestamp = utcDate.time
            } catch (e: ParseException) { e.printStackTrace(); epochTimestamp = System.currentTimeMillis() }
            // Whole seconds as text, e.g. 12345678 ms becomes "12345".
            val epochMessage = String.format(Locale.US, "%d", epochTimestamp / 1000)

            val message = Message()
            // The id combines the pair key and the seconds, e.g. "a|b|12345".
            message.id = "$messageId|$epochMessage"
            message.conversationId = conversationId
            message.messageType = "melsavo"
            message.timestamp = epochMessage
            message.fromId = fromId
            message.toId = toId

            message.melsaVo = melsaVo
            message.latitude = ""
            message.longitude = ""
            // The message text is whatever the map holds under "isAccepted", or null if that key
            // is absent.
            message.message = melsaVo["isAccepted"] as String?
            message.pathUrl = ""
            val isMessageSent = FirestoreUtils.sendMessage(message)
            // Unread counts are only updated after FirestoreUtils.sendMessage reports success.
            if (!isMessageSent){ return }
            FirestoreUtils.setUnreadMessages(message)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * The !! on otherUserId throws when it is unset; resolveConversationId catches that and
     * returns null.
     */
    private suspend fun checkConversationId(): String? {
        // The first element of the returned pair is the conversation id.
        val doc = FirestoreUtils.findConversationId(otherUserId!!)
        if (doc != null){ return doc.first }
        else { return null }
    }

    /**
     * Builds the conversation id with the same sorted "x|y" rule used for message ids, so both
     * users arrive at the same conversation. The id is returned only when the create call
     * succeeds; a null session chat id or otherUserId throws, is caught here, and yields null.
     */
    private suspend fun createConversation(): String? {
        try {
            val conversation = Conversation()

            val self = SessionState.chatId!!
            val other = otherUserId!!

            val conversationId = when {
                self < other -> { "$self|$other" }
                other < self -> { "$other|$self" }
                else -> { throw IllegalStateException() }
            }

            val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            localFormat.timeZone = TimeZone.getDefault()
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            var epochTimestamp: Long
            try {
                val localDate: Date = localFormat.parse(localFormat.format(Date()))!!
                val utcDate: Date = utcFormat.parse(utcFormat.format(localDate))!!
                epochTimestamp = utcDate.time
            } catch (e: ParseException) { e.printStackTrace(); epochTimestamp = System.currentTimeMillis() }
            val epochMessage = String.format(Locale.US, "%d", epochTimestamp / 1000)

            conversation.id = conversationId
            conversation.lastActiveTimestamp = epochMessage
            // The current user is listed first and the other party second.
            conversation.users = arrayListOf(self, other)
            val success = FirestoreUtils.createConversation(conversation)
            return if (success) conversationId else null
        } catch (e: Exception) { e.printStackTrace() }
        return null
    }

    /**
     * The loading dialog is shown before the request and dismissed after whichever branch runs;
     * the request itself runs on Dispatchers.IO.
     */
    fun changeOrderStatus(action: String) {
        coroutineScope4.launch {
            (activity as? BaseActivity)?.showLoadingDialog()
            val response = withContext(Dispatchers.IO) { ChangeOrderStatusRequest(orderId, action, null).invoke(this, null) as ResponseWrapper }


            // Nullable: null means the body or its "response"/"status" fields are missing, which
            // selects the else branch and its transport-level message.
            val canChange = response.jsonBody?.optJSONObject("response")?.optBoolean("status")
            val defaultErrorMessage = RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            when (canChange) {
                true -> {
                    showToast(response.jsonBody?.optJSONObject("response")?.optString("message"))
                    // Only the "accept" action sets orderAccepted; other successful actions leave
                    // it unchanged.
                    if (action == "accept") orderAccepted = true
                    coroutineScope4.launch { load() }
                    // Each registered callback receives this order's id after a successful change.
                    for (callback in CallbackRegistry.callbacks) { callback(orderId) }
                }
                false -> { showToast(response.jsonBody?.optJSONObject("response")?.optString("message") ?: defaultErrorMessage) }
                else -> { showToast(response.message ?: defaultErrorMessage) }
            }
            (activity as? BaseActivity)?.dismissLoadingDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending load or status change before the fragment goes away. The
        // unregister below relies on onCreateView and setupViewPager having initialised binding
        // and pageChangeListener.
        job.cancel()
        binding.vpJobPosts.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
