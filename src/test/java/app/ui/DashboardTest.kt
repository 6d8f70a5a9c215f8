/*
 * Drives the signed-in dashboard through its bottom bar and the chats tab, reading which fragments
 * are attached after each tap and settle. Each test starts from SignedInUi.main, so a session is
 * saved and the app is launched from the splash screen before any click.
 */
package app.ui

import app.conversations.ConversationsFragment
import app.country.BottomSheetPostNewJob
import app.filters.HomeFragment
import app.ui.SignedInUi.settle
import app.ui.tabs.ChatsFragment
import com.bravoria.client.R
import com.bravoria.client.dev.Screens
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun dashboardTabsSwapHomeAndChatsAndTheMiddleButtonOpensPostAJob() {
        val main = SignedInUi.main()
        assertTrue(Screens.fragments(main).contains(HomeFragment::class.java.name))
        // After the third bottom-bar icon, ChatsFragment must be attached and HomeFragment gone,
        // so the tabs replace each other rather than stack.
        main.findViewById<android.view.View>(R.id.cl_bab_icon_3).performClick()
        settle(main)
        val fragments = Screens.fragments(main)
        assertTrue(fragments.toString(), fragments.contains(ChatsFragment::class.java.name))
        assertTrue(fragments.toString(), !fragments.contains(HomeFragment::class.java.name))
        main.findViewById<android.view.View>(R.id.cl_bab_icon_1).performClick()
        settle(main)
        assertTrue(Screens.fragments(main).contains(HomeFragment::class.java.name))
        // The middle button does not swap tabs; it must show the BottomSheetPostNewJob sheet,
        // found through SignedInUi.frag's nested search.
        main.findViewById<android.view.View>(R.id.fab_bab_2).performClick()
        settle(main)
        assertNotNull(SignedInUi.frag(main, BottomSheetPostNewJob::class.java))
    }

    @Test
    fun chatsTabShowsActiveAndArchivedConversationsAndItsMenuButtonOpensTheSideMenu() {
        val main = SignedInUi.main()
        main.findViewById<android.view.View>(R.id.cl_bab_icon_3).performClick()
        settle(main)
        val chats = SignedInUi.frag(main, ChatsFragment::class.java)!!
        val tabs = chats.requireView().findViewById<TabLayout>(R.id.tl_chats)
        assertEquals(2, tabs.tabCount)
        assertEquals("Active", tabs.getTabAt(0)!!.text.toString())
        // The conversation list gets its page through the "page" argument; after the second tab is
        // selected, the first added ConversationsFragment found must carry "archived".
        assertEquals("active", SignedInUi.frag(main, ConversationsFragment::class.java)!!.requireArguments().getString("page"))
        tabs.getTabAt(1)!!.select()
        settle(main)
        assertEquals("archived", SignedInUi.frag(main, ConversationsFragment::class.java)!!.requireArguments().getString("page"))
        chats.requireView().findViewById<android.view.View>(R.id.btn_appbar_menu).performClick()
        // After a shorter quiet time, the activity's view model must report the side menu as
        // visible.
        settle(main, 500)
        assertEquals(true, main.viewModel.menuVisible.value)
    }
}
