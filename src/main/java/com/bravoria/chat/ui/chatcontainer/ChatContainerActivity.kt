package com.bravoria.chat.ui.chatcontainer

import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.checkout.SellerProfileFragment
import app.filepicker.MediaPickerFragment
import chat.details.ChatDetailsFragment
import com.bravoria.client.R

/**
 * Hosts the chat of one conversation. The end_user_* extras (chat id, full name, profile picture,
 * online flag, type), conversation_id, deleted_last_message_timestamp, unread_count and the
 * gig_reply/job_reply maps become the arguments of the chat screen, the start of the chat
 * navigation shown in chat_container. From the chat, action_gotoPublicProfileInfoFragment opens
 * the partner's profile and action_gotoDialogFragment the attachment picker.
 */
class ChatContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_container)
        var host = supportFragmentManager.findFragmentById(R.id.chat_container) as NavHostFragment?
        if (host == null) {
            host = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.chat_container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        val args = Bundle(intent.extras ?: Bundle())
        // The openers put the end-user type and online flag either as an Int or as a String; the
        // chat screen reads Strings.
        args.get("end_user_type")?.let { args.putString("end_user_type", it.toString()) }
        args.get("end_user_online")?.let { args.putString("end_user_online", it.toString()) }
        host.navController.setGraph(createGraph(host), args)
    }

    private fun createGraph(host: NavHostFragment): NavGraph {
        val provider = host.navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        graph.id = R.id.chat_nav_graph
        val chat = fragments.createDestination().apply {
            id = R.id.chatDetailsFragment
            className = ChatDetailsFragment::class.java.name
            putAction(R.id.action_gotoPublicProfileInfoFragment, NavAction(R.id.publicProfileInfoFragment))
            putAction(R.id.action_gotoDialogFragment, NavAction(R.id.dialogFragment))
        }
        val profile = fragments.createDestination().apply {
            id = R.id.publicProfileInfoFragment
            className = SellerProfileFragment::class.java.name
        }
        val picker = provider.getNavigator(DialogFragmentNavigator::class.java).createDestination().apply {
            id = R.id.dialogFragment
            className = MediaPickerFragment::class.java.name
        }
        graph.addDestination(chat)
        graph.addDestination(profile)
        graph.addDestination(picker)
        graph.startDestination = R.id.chatDetailsFragment
        return graph
    }
}
