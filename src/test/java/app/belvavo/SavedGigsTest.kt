/*
 * Checks the saved gigs screen against the server's own listing. Two gigs are saved through the
 * API, the side menu button opens BelvaVoFragment, and the adapter's titles must equal the
 * server's in order. A search for "website" must narrow the list to one title. Unsaving that row's
 * gig must then remove it from both the server listing and the filtered list.
 */
package app.belvavo

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.home.Ui
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saved gigs from the side menu: the server's saved list, its search and unsaving a row. */
@RunWith(RobolectricTestRunner::class)
class SavedGigsTest {
    /**
     * query is appended to the saved listing URL, and titles come back in server order.
     */
    private fun saved(query: String = "") =
        Ui.get("/api/all_gig?page=1&Saved=true$query").getJSONArray("gigs").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }

    @Test
    fun savedGigsListSearchAndUnsave() {
        val a = Ui.start() as MainActivity
        for (id in listOf("3002", "3004")) Ui.post("/api/save_gig", mapOf("gig_id" to id, "save" to "1"))
        a.binding.btnSavedGigs.performClick()
        Ui.settle(a)
        val f = Ui.shown<BelvaVoFragment>(a)
        // filterNotNull drops null entries of gigs before the titles are compared.
        fun shown() = f.savedGigsAdapter!!.gigs.filterNotNull().map { it.title }
        assertEquals(saved(), shown())
        (f.binding.mSafetyNetToken as SearchView).setQuery("website", true)
        Ui.settle(a)
        assertEquals(listOf("I will make a fast business website"), shown())
        Ui.row(f.binding.mRecaptchaToken as RecyclerView, 0).findViewById<View>(R.id.iv_save).performClick()
        Ui.settle(a)
        assertFalse(saved().contains("I will make a fast business website"))
        assertEquals(emptyList<String>(), shown())
    }
}
