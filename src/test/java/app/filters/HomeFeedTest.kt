/*
 * Covers the home feed after a launch with a saved session. It checks the server's gigs and
 * categories, the on-site toggle and pull-to-refresh, and the favourite button's effect on the
 * server's saved list. It also follows the country picker, search and see-all paths into the gig
 * list. The two titles below tell the filters apart: logo is expected among online gigs and in
 * search results for logo, while cleaning is expected in neither.
 */
package app.filters

import android.widget.EditText
import android.view.inputmethod.EditorInfo
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.countrypicker.BottomSheetPickerCountry
import app.gig.list.GigsListFragment
import app.home.Ui
import app.pref2.AppSettings
import com.bravoria.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed from the launcher with a saved session. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val logo = "I will design a modern logo for your brand"
    private val cleaning = "I will deep-clean your apartment"

    @Test
    fun feedShowsServerGigsAndCategoriesAndTheTogglesAndRefreshReloadIt() {
        val a = Ui.start()
        val home = Ui.shown<HomeFragment>(a)
        val t = Ui.texts(a)
        // The whole list of screen texts is the assertion message, so a failure shows what was on
        // screen.
        assertTrue(t.toString(), titles(home).containsAll(listOf(logo, cleaning)) && t.contains("Design"))
        // on-site off: only online gigs
        home.binding.onSiteToggle.performClick()
        Ui.settle(a)
        val online = titles(home)
        assertTrue(online.toString(), online.contains(logo) && !online.contains(cleaning))
        // pull to refresh keeps the choice
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(home.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Ui.settle(a)
        // The refreshed titles must equal the filtered ones, in the same order, so the toggle's
        // choice survived the refresh.
        assertEquals(online, titles(home))
    }

    /**
     * Titles in the featured adapter's order.
     */
    private fun titles(home: HomeFragment) = home.featuredAdapter.items.map { it.title }

    @Test
    fun favouriteReachesTheServersSavedList() {
        val a = Ui.start()
        val home = Ui.shown<HomeFragment>(a)
        val firstId = home.featuredAdapter.items[0].id
        // == true treats a null saved flag as not saved, so one tap is expected to leave the gig
        // in the opposite state.
        val wasSaved = home.featuredAdapter.items[0].saved == true
        Ui.row(home.binding.featuredList, 0).findViewById<android.view.View>(R.id.iv_favourite).performClick()
        Ui.settle(a)
        val saved = Ui.get("/api/all_gig?Saved=true&page=1").getJSONArray("gigs")
        // Ids are compared as strings, so a numeric or string JSON id both match.
        assertEquals(!wasSaved, (0 until saved.length()).any { saved.getJSONObject(it).get("id").toString() == firstId.toString() })
    }

    @Test
    fun countryChipSearchAndSeeAll() {
        val a = Ui.start()
        val home = Ui.shown<HomeFragment>(a)
        home.binding.userName.performClick()
        Ui.settle(a)
        val picker = Ui.shown<BottomSheetPickerCountry>(a)
        // Row index 1 of the country list is expected to set the app's country id to 2.
        Ui.row(picker.binding.rvCountries, 1).performClick()
        Ui.settle(a)
        assertEquals(2, AppSettings.countryId.value)
        // search opens the gig list with the query's gigs
        (home.binding.searchInput as EditText).setText("logo")
        // onEditorAction with IME_ACTION_SEARCH is used in place of the keyboard's search key.
        home.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Ui.settle(a)
        Ui.shown<GigsListFragment>(a)
        val found = Ui.shown<GigsListFragment>(a).gigsAdapter!!.gigs.map { it!!.title }
        assertTrue(found.toString(), found.contains(logo) && !found.contains(cleaning))
        // Back returns to home before see all is tapped.
        a.onBackPressed()
        Ui.settle(a)
        // "see all" lists every gig
        Ui.shown<HomeFragment>(a).binding.tvMyPortfolio.performClick()
        Ui.settle(a)
        val all = Ui.shown<GigsListFragment>(a).gigsAdapter!!.gigs.map { it!!.title }
        assertTrue(all.toString(), all.contains(logo) && all.contains(cleaning))
    }
}
