/*
 * Lists chat conversations for either the "active" or the "archived" page, chosen by the "page"
 * argument that newInstance stores. onCreateView binds the views, and onViewCreated builds the
 * adapter and wires its handlers for the page type. onStart registers a Firestore snapshot
 * listener that onStop removes, so updates arrive only while the fragment is started. Each
 * snapshot goes through onEvent, which copies deleted-message markers, filters out conversations
 * the user archived or deleted, and replaces the adapter's list. Work launched in scope runs on
 * the main dispatcher until onDestroy cancels it.
 */
package app.conversations

import app.core.RequestHeaders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.paging.OverlayBinding
import app.pref2.SessionState
import com.bravoria.base.models.Conversation
import com.bravoria.base.view.LoadingView
import com.bravoria.client.R
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationsFragment : BaseFragment(), EventListener<QuerySnapshot> {
    /**
     * Parent of every coroutine in scope, and it is cancelled in onDestroy. Because it is a
     * SupervisorJob, one child failing does not cancel the others.
     */
    private val job = SupervisorJob()
    private lateinit var binding: OverlayBinding
    @JvmField val scope = CoroutineScope(Dispatchers.Main + this.job)
    /**
     * Set after the first snapshot is handled and never reset in onStop. NewMessageCoroutine
     * therefore runs once per fragment instance, even across stop and start.
     */
    private var hasLoaded = false
    internal lateinit var adapter: ConversationAdapter
    /**
     * Assigned in loadConversations on every start and removed in onStop.
     */
    internal lateinit var conversationsListener: ListenerRegistration
    /**
     * Read from the "page" argument in onViewCreated. Only "active" and "archived" are accepted,
     * and any other value throws there.
     */
    private lateinit var pageType : String

    companion object {
        @JvmStatic
        fun newInstance(pageType: String) =
            ConversationsFragment().apply {
                // Key "page" is read back in onViewCreated.
                arguments = bundleOf(Pair("page", pageType))
            }
    }

    /**
     * Called only when the adapter has no items. Both pages show the same text, and any other page
     * type raises IllegalStateException through error().
     */
    private fun updateEmptyState() {
        (binding.loadingView as LoadingView).showMessage(
            when (pageType) {
                "active" -> RequestHeaders.getCurrentResources()?.getString(R.string.no_conversation_found)
                "archived" -> RequestHeaders.getCurrentResources()?.getString(R.string.no_conversation_found)
                else -> error("")
            } ?: ""
        )
    }

    /**
     * The active page matches conversations whose users array holds the current chatId. The
     * archived page matches those whose archived array holds it. Both are ordered newest first by
     * lastActiveTimestamp. SessionState.chatId must be non-null.
     */
    internal fun loadConversations() {
        conversationsListener =
            when (pageType) {
                "active" -> {
                    FirebaseFirestore.getInstance().collection("ChatConversations")
                        .whereArrayContains("users", SessionState.chatId!!)
                        .orderBy("lastActiveTimestamp", Query.Direction.DESCENDING)
                }
                "archived" -> {
                    FirebaseFirestore.getInstance().collection("ChatConversations")
                        .whereArrayContains("archived", SessionState.chatId!!)
                        .orderBy("lastActiveTimestamp", Query.Direction.DESCENDING)
                }
                else -> return
            }.addSnapshotListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_conversations, null, false)
        // Id of the view being looked up, reported if it is missing
        var R2 = R.id.lv_loading
        // Before each lookup, R2 is set to the id being looked up. If lv_loading exists but
        // rv_conversations does not, R2 is rv_conversations when the exception below is built.
        val lvLoading = ViewBindings.findChildViewById<LoadingView>(root, R.id.lv_loading)
        if (lvLoading != null) {
            R2 = R.id.rv_conversations
            val rvConversations = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_conversations)
            if (rvConversations != null) {
                R2 = R.id.sgb_conversations
                val sgbConversations = ViewBindings.findChildViewById<Guideline>(root, R.id.sgb_conversations)
                if (sgbConversations != null) {
                    R2 = R.id.sge_conversations
                    val sgeConversations = ViewBindings.findChildViewById<Guideline>(root, R.id.sge_conversations)
                    if (sgeConversations != null) {
                        R2 = R.id.sgs_conversations
                        val sgsConversations = ViewBindings.findChildViewById<Guideline>(root, R.id.sgs_conversations)
                        if (sgsConversations != null) {
                            R2 = R.id.sgt_conversations
                            val sgtConversations = ViewBindings.findChildViewById<Guideline>(root, R.id.sgt_conversations)
                            if (sgtConversations != null) {
                                // The layout's root view must be a ConstraintLayout for this cast
                                // to succeed.
                                binding = OverlayBinding(
                                    root as ConstraintLayout,
                                    lvLoading,
                                    rvConversations,
                                    sgbConversations,
                                    sgeConversations,
                                    sgsConversations,
                                    sgtConversations
                                )
                                val root2: ConstraintLayout = binding.root
                                return root2
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    R2
                )
            )
        )
    }

    /**
     * When error is non-null the snapshot is ignored entirely, and the loading view stays shown.
     */
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error == null) {
            try {
                val querySnapshot = value
                // toObjects keeps document order, so conversations[j] corresponds to documents[j]
                // in the loop below.
                val conversations = querySnapshot?.toObjects(Conversation::class.java) as ArrayList<Conversation>?
                // Copy the current user's deleted-message marker from each document onto its conversation
                for (j in 0 until querySnapshot?.documents?.size!!)
                    // With chatId "abc", this reads the field "abc_deletedLastMessageId". A
                    // missing field gives "".
                    conversations?.get(j)?.apply {
                        this.deletedLastMessageTimestamp =
                            (querySnapshot!!.documents as ArrayList<DocumentSnapshot>)[j].getString(
                                SessionState.chatId + "_deletedLastMessageId"
                            ) ?: ""
                    }

                // A conversation with archived = [chatId] and deleted = null matches only the
                // archived query. The active filter would also drop it.
                val filteredList: ArrayList<Conversation> = ArrayList()
                filteredList.addAll(
                    when (pageType) {
                        "active" -> {
                            conversations?.filter {
                                (it.archived == null || !it.archived!!.contains(SessionState.chatId!!)) && (it.deleted == null || !it.deleted!!.contains(
                                    SessionState.chatId!!
                                ))
                            } as ArrayList<Conversation>
                        }
                        "archived" -> {
                            conversations?.filter {
                                // A conversation whose users list is null makes this !! throw. The
                                // catch below then logs it, and the whole snapshot is dropped.
                                it.users?.contains(SessionState.chatId!!)!! && (it.deleted == null || !it.deleted!!.contains(
                                    SessionState.chatId!!
                                ))
                            } as ArrayList<Conversation>
                        }
                        else -> throw IllegalArgumentException()
                    }
                )
                // Replaces the whole list, and notifyDataSetChanged redraws every row.
                adapter.conversations = filteredList
                adapter.notifyDataSetChanged()
                if (adapter.itemCount == 0)
                    updateEmptyState()
                if (!hasLoaded) {
                    // Runs on the first handled snapshot only, with that snapshot's filtered list,
                    // on the main dispatcher.
                    scope.launch { NewMessageCoroutine(filteredList, this@ConversationsFragment) }
                }
                hasLoaded = true
            } catch (e: Exception) {
                // Any failure in processing is only logged. The loading view is still hidden,
                // because hide() sits after the try.
                e.printStackTrace()
            }
            (binding.loadingView as LoadingView).hide()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops Firestore updates while the fragment is not visible. onStart registers a fresh
        // listener.
        conversationsListener.remove()
    }

    override fun isBackNavigationEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was created without a "page" argument, meaning not through
        // newInstance.
        pageType = arguments?.getString("page")!!
        adapter = ConversationAdapter(scope, pageType, requireContext())
        // The active page sets both onArchiveClick and onDeleteClick. The archived page sets only
        // onDeleteClick.
        when (pageType) {
            "active" -> {
                adapter.onArchiveClick = ConversationSelectHandler(this) as (Conversation) -> Unit
                adapter.onDeleteClick = ConversationOpenHandler(this) as (Conversation) -> Unit
            }
            "archived" -> {
                adapter.onDeleteClick = ConversationCallback(this) as (Conversation) -> Unit
            }
            else -> throw IllegalArgumentException()
        }
        adapter.onConversationBound = ChatLauncher(this)
        (binding.recyclerView as RecyclerView).adapter = adapter
        (binding.loadingView as LoadingView).show()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so each start holds one listener.
        loadConversations()
    }

    override fun onDestroy() {
        // Cancels every coroutine in scope, including NewMessageCoroutine and any work the adapter
        // launched with the scope it was given.
        job.cancel()
        super.onDestroy()
    }
}
