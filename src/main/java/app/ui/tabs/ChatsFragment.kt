/*
 * Hosts the chats screen: it binds the app bar, the toolbar, the tab strip and the chats
 * container, then adds two tabs titled from the current resources, with the first selected. Tab
 * changes and app bar scrolling go to separate listener objects, and binder.register() runs only
 * after the tabs exist. A back request is handled as a two-step exit through the shared
 * ScreenHelper.flag, which a delayed runnable on AppConfig.handler resets after three seconds.
 */
package app.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.bravoria.client.R
import app.base.BaseActivity
import app.base.BaseFragment
import app.binding.ChangePasswordBinding
import app.core.AppConfig
import app.core.RequestHeaders
import app.overlay.ClickListener
import app.auth.ScreenUiBinder
import app.ui2.FlagResetRunnable
import app.ui2.ImageLoader
import app.ui2.ScreenHelper
import kotlin.jvm.internal.Ref
import app.util.ParserHelpers

class ChatsFragment : BaseFragment() {

    companion object {
        /**
         * Compared with tabCount just before each addTab, so only the tab added into an empty
         * strip starts selected.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ChangePasswordBinding
    /**
     * Registered at the end of onViewCreated, after the tabs and listeners are in place.
     */
    private val binder = ScreenUiBinder(this)

    @JvmField var onBackClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the root's layout_* attributes are not applied when inflating.
        val view = inflater.inflate(R.layout.fragment_chats, null, false)
        // Each required child is looked up in turn; the id of a missing one is reported
        var id = R.id.abl_seller_profile
        val ablSellerProfile = ParserHelpers.findViewByIdInChildren(view, id) as AppBarLayout?
        if (ablSellerProfile != null) {
            id = R.id.btn_appbar_menu
            val btnAppbarMenu = ParserHelpers.findViewByIdInChildren(view, id) as AppCompatImageView?
            if (btnAppbarMenu != null) {
                // Unlike the picker sheet, the root is cast only after the first two lookups
                // succeed.
                val root = view as ConstraintLayout
                id = R.id.container_chats
                val containerChats = ParserHelpers.findViewByIdInChildren(view, id) as FragmentContainerView?
                if (containerChats != null) {
                    id = R.id.coordinator
                    val coordinator = ParserHelpers.findViewByIdInChildren(view, id) as CoordinatorLayout?
                    if (coordinator != null) {
                        id = R.id.sgb_chats
                        val sgbChats = ParserHelpers.findViewByIdInChildren(view, id) as Guideline?
                        if (sgbChats != null) {
                            id = R.id.sge_chats
                            val sgeChats = ParserHelpers.findViewByIdInChildren(view, id) as Guideline?
                            if (sgeChats != null) {
                                id = R.id.sgs_chats
                                val sgsChats = ParserHelpers.findViewByIdInChildren(view, id) as Guideline?
                                if (sgsChats != null) {
                                    id = R.id.sgt_chats
                                    val sgtChats = ParserHelpers.findViewByIdInChildren(view, id) as Guideline?
                                    if (sgtChats != null) {
                                        id = R.id.tl_chats
                                        val tlChats = ParserHelpers.findViewByIdInChildren(view, id) as TabLayout?
                                        if (tlChats != null) {
                                            id = R.id.toolbar
                                            val toolbar = ParserHelpers.findViewByIdInChildren(view, id) as Toolbar?
                                            if (toolbar != null) {
                                                id = R.id.tv_header
                                                val tvHeader = ParserHelpers.findViewByIdInChildren(view, id) as TextView?
                                                if (tvHeader != null) {
                                                    // root fills two constructor slots.
                                                    binding = ChangePasswordBinding(root, ablSellerProfile, btnAppbarMenu, root, containerChats,
                                                            coordinator, sgbChats, sgeChats, sgsChats, sgtChats,
                                                            tlChats, toolbar, tvHeader)
                                                    return binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Setup AppBar Menu
            btnAppbarMenu.setOnClickListener(ClickListener(this@ChatsFragment))

            // Setup TabLayout
            tabLayout.apply {
                // The listener is added before any tab exists, so selecting the first tab through
                // addTab already reaches it.
                addOnTabSelectedListener(TabSelectedListener(this@ChatsFragment))
                newTab().apply {
                    // When no current resources are available, the tab gets an empty title rather
                    // than failing.
                    setText(RequestHeaders.getCurrentResources()?.getString(R.string.active) ?: "")
                    // For this first tab tabCount is 0, so isActive is true; for the second,
                    // tabCount is 1 and it is added unselected.
                    val isActive = tabCount == DEFAULT_INDEX
                    addTab(this, isActive)
                }
                newTab().apply {
                    setText(RequestHeaders.getCurrentResources()?.getString(R.string.archived) ?: "")
                    val isActive = tabCount == DEFAULT_INDEX
                    addTab(this, isActive)
                }
                // A fresh mutable boolean starting at false is passed with the binding, so the
                // listener gets its own flag for each created view.
                appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(appBarLayout, Ref.BooleanRef(), binding, this@ChatsFragment))
            }
        }

        // Initial fragment setup
        binder.register()
    }

    // The first press only shows the exit hint; a second one within three seconds closes the activity
    override fun isEnabledForFragment(): Boolean {
        // Fails with a cast exception if the fragment is detached or hosted by an activity other
        // than BaseActivity.
        val host = activity as BaseActivity
        if (!ScreenHelper.flag) {
            ScreenHelper.flag = true
            val message = RequestHeaders.getCurrentResources()?.getString(R.string.app_exit_confirmation) ?: ""
            // The three-second window starts at the first press; a second press after the reset
            // shows the hint again.
            AppConfig.handler.postDelayed(FlagResetRunnable.RESET_FLAG, 3000L)
            ImageLoader.INSTANCE.showToast(host.getActivity(), message)
        } else {
            ScreenHelper.flag = false
            host.getActivity().finish()
        }
        // Both branches return false; the exit happens only through finish().
        return false
    }
}
