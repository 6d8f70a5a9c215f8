/*
 * Checks the gig browsing screens against what the server returns for the same query. Each list
 * assertion compares the adapter's titles with the titles of a signed-in GET on all_gig, page 1,
 * with matching query parameters. Search, sort, filter sheet and favourite are driven through
 * their views, and every change is followed by Ui.settle before the list is read. The tests cover
 * the path through category and subcategory, paging on scroll, the price-range check in the filter
 * sheet and the empty-result text.
 */
package app.gig.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryFragment
import app.category.subcategory.SubCategoryFragment
import app.filter.FilterBottomSheet
import app.filters.HomeFragment
import app.home.Ui
import com.bravoria.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Category list, subcategories and the gig list with its search, sort, filter sheet and favourite. */
@RunWith(RobolectricTestRunner::class)
class GigListTest {
    /**
     * Reads the titles the adapter currently holds and drops null entries. The !! makes the test
     * fail if the fragment has no adapter yet.
     */
    private fun titles(f: GigsListFragment) = f.gigsAdapter!!.gigs.filterNotNull().map { it.title }
    /**
     * The expected titles. With an empty query the URL ends in "page=1&", which still asks for the
     * first page unfiltered.
     */
    private fun server(query: String) =
        Ui.get("/api/all_gig?page=1&$query").getJSONArray("gigs").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }

    /**
     * Opens the list through the home screen's tvMyPortfolio view, which leads to
     * GigsListFragment, and returns the activity with that fragment.
     */
    private fun openList(): Pair<android.app.Activity, GigsListFragment> {
        val a = Ui.start()
        Ui.shown<HomeFragment>(a).binding.tvMyPortfolio.performClick()
        Ui.settle(a)
        return a to Ui.shown<GigsListFragment>(a)
    }

    @Test
    fun categoryThenSubcategoryListsThatSubcategorysGigs() {
        val a = Ui.start()
        Ui.shown<HomeFragment>(a).binding.tvLabelSettings.performClick()
        Ui.settle(a)
        val cats = Ui.shown<CategoryFragment>(a)
        assertTrue(Ui.texts(a).containsAll(listOf("Design", "Programming")))
        // Taps the first category row. Ui.row lays the list out at a fixed size first, so the row
        // exists even before the screen has drawn it.
        Ui.row(cats.binding.rvMainCategory, 0).performClick()
        Ui.settle(a)
        val subs = Ui.shown<SubCategoryFragment>(a)
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("Logo design"))
        Ui.row(subs.binding.titleView as RecyclerView, 0).performClick()
        Ui.settle(a)
        // Ui.shown infers GigsListFragment from the parameter type of titles.
        assertEquals(listOf("I will design a modern logo for your brand"), titles(Ui.shown(a)))
    }

    @Test
    fun searchSortAndFavouriteReachTheRequest() {
        val (a, list) = openList()
        assertEquals(server(""), titles(list))
        // Submitting the query (second argument true) is what sends the keyword to the server.
        list.getBinding().svSearch.setQuery("lessons", true)
        Ui.settle(a)
        assertEquals(server("filter_by_keyword=lessons"), titles(list))
        list.getBinding().clSort.performClick()
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        // The sort menu is a popup window, so its option is found through the latest popup, not
        // the activity's view tree. Option two corresponds to sorting=desc in the expected query.
        popup.contentView.findViewById<View>(R.id.tv_sort_option_two).performClick()
        Ui.settle(a)
        val desc = server("filter_by_keyword=lessons&sorting=desc")
        assertEquals(desc, titles(list))
        // Records whether the first sorted gig is already saved, so the tap's toggle is checked in
        // either direction.
        val before = server("Saved=true").contains(desc[0])
        Ui.row(list.getBinding().rvCategoryItems, 0).findViewById<View>(R.id.ivSave).performClick()
        Ui.settle(a)
        assertEquals(!before, server("Saved=true").contains(desc[0]))
    }

    @Test
    fun reachingTheEndOfTheFirstPageLoadsTheNextPage() {
        val (a, list) = openList()
        val total = Ui.get("/api/all_gig?page=1").getJSONObject("meta").getInt("total")
        // More than 10 gigs guarantees a second page exists to be loaded.
        assertTrue(total > 10)
        // scrolled to the last row of the first page
        val rows = list.getBinding().rvCategoryItems
        // Binding row 0 first measures and lays out the list so that scrollToPosition has a sized
        // list to move.
        Ui.row(rows, 0)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        Ui.row(rows, rows.adapter!!.itemCount - 1)
        Ui.settle(a)
        // After the scroll the list must hold page 1 followed by page 2, in server order.
        assertEquals(server("") + Ui.get("/api/all_gig?page=2").getJSONArray("gigs").let { g -> (0 until g.length()).map { g.getJSONObject(it).getString("title") } },
            titles(list))
    }

    @Test
    fun filterSheetCombinesFiltersAndAnEmptyResultSaysSo() {
        val (a, list) = openList()
        list.getBinding().clFilter.performClick()
        Ui.settle(a)
        val sheet = Ui.shown<FilterBottomSheet>(a)
        // Choosing onsite corresponds to type=onsite in the expected query.
        sheet.binding.clTypeOnsite.performClick()
        // a lone decimal point, as typing ".5" starts, is not a price yet
        sheet.binding.etFilterPriceFrom.setText(".")
        // a minimum above the maximum is refused: the error shows and the sheet stays
        sheet.binding.etFilterPriceFrom.setText("30")
        sheet.binding.etFilterPriceTo.setText("10")
        sheet.binding.btnFilterApply.performClick()
        Ui.settle(a)
        // Min 30 with max 10 must set the range error, and the sheet must stay added.
        assertEquals(a.getString(R.string.error_price_range), sheet.binding.tvPriceRangeError.text.toString())
        assertTrue(sheet.isAdded)
        // Clearing the maximum leaves only min_price=30, which the sheet then applies.
        sheet.binding.etFilterPriceTo.setText("")
        sheet.binding.btnFilterApply.performClick()
        Ui.settle(a)
        val expected = server("type=onsite&min_price=30")
        // Requires the price filter to return gigs and to narrow the onsite list, otherwise the
        // next equality would prove nothing.
        assertTrue(expected.isNotEmpty() && expected != server("type=onsite"))
        assertEquals(expected, titles(list))
        list.getBinding().svSearch.setQuery("no such gig anywhere", true)
        Ui.settle(a)
        assertEquals(emptyList<String>(), titles(list))
        // An empty result clears the adapter and shows the "No data" text.
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("No data"))
    }
}
