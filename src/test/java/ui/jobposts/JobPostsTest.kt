/*
 * Tests the client's own job posts against the stub server. Jobs are posted through the API, then
 * the open and closed tabs of the job posts screen are compared with the server's status-filtered
 * lists, a job is closed through its row menu, and proposals are opened both from a row and from a
 * push. tab finds the resumed tab fragment for a status, list finds the RecyclerView inside it,
 * and option taps an item of a row's popup menu and settles, so each test only names titles and
 * menu ids.
 */
package ui.jobposts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.Ui
import app.jobs.viewpager.JobPostsNewFragment
import app.offers.ui.ProposalsFragment
import com.bravoria.client.R
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.main.MainActivity
import notification.PNotificationDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My job posts from the side menu: open/closed tabs, closing a job, its proposals; proposals from the push. */
@RunWith(RobolectricTestRunner::class)
class JobPostsTest {
    /**
     * Returns the new job's id from data.job.id of the create response.
     */
    private fun postJob(title: String): Int = Ui.post("/api/jobs/create", mapOf("title" to title, "description" to "Paint two rooms",
        "amount" to "300", "currency_id" to "1", "deadline_time" to "3", "deadline_unit" to "days", "tags[0]" to "1",
        "country_id" to "1", "city_id" to "101", "address" to "Main street 1")).getJSONObject("data").getJSONObject("job").getInt("id")

    /**
     * Titles in server order, page 1 only, which is what the tab's adapter is compared with.
     */
    private fun titles(status: String) = Ui.get("/api/jobs?type=self&page=1&status=$status").getJSONArray("jobs")
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }

    /**
     * Several tab fragments can sit in the fragment tree at once, so the one taken is the last
     * resumed instance with the given statusFilter; 0 is the open tab and 1 the closed one, and
     * last throws when none match.
     */
    private fun tab(a: Activity, status: Int) = Ui.all((a as MainActivity).supportFragmentManager)
        .filterIsInstance<JobPostsNewFragment>().last { it.statusFilter == status && it.isResumed }

    private fun list(f: JobPostsNewFragment): RecyclerView = find(f.requireView())!!
    /**
     * Depth-first search that returns the first RecyclerView found below the fragment's root.
     */
    private fun find(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun option(a: Activity, f: JobPostsNewFragment, title: String, id: Int) {
        // indexOfFirst gives -1 when no item has that title.
        val pos = f.adapter!!.items.indexOfFirst { it?.title == title }
        Ui.row(list(f), pos).findViewById<View>(R.id.btn_option_menu).performClick()
        // The row's option button shows a popup window; the menu item is clicked inside the latest
        // popup's content.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        Ui.settle(a)
    }

    @Test
    fun openAndClosedTabsCloseAJobAndSeeItsProposals() {
        val a = Ui.start() as MainActivity
        postJob("Paint my flat")
        postJob("Fix my fence")
        a.binding.btnMyJobPosts.performClick()
        Ui.settle(a)
        val open = tab(a, 0)
        assertEquals(titles("active"), open.adapter!!.items.map { it?.title })
        option(a, open, "Paint my flat", R.id.tv_mark_as_closed)
        Ui.withText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")!!.performClick()
        Ui.settle(a)
        assertTrue(titles("closed").contains("Paint my flat"))
        // The closed job must leave the open list, and the list must still equal the server's
        // active jobs.
        assertFalse(open.adapter!!.items.any { it?.title == "Paint my flat" })
        assertEquals(titles("active"), open.adapter!!.items.map { it?.title })
        option(a, open, "Fix my fence", R.id.tv_proposals)
        Ui.shown<ProposalsFragment>(a)
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("Fix my fence"))
        // Back returns from proposals to the job posts screen, where page 1 of the pager is the
        // closed tab.
        a.onBackPressed()
        Ui.settle(a)
        (Ui.shown<JobPostsFragment>(a).binding.mPhoneVerificationInfo as ViewPager2).currentItem = 1
        Ui.settle(a)
        assertEquals(titles("closed"), tab(a, 1).adapter!!.items.map { it?.title })
    }

    @Test
    fun receiveJobOfferPushOpensThatJobsProposals() {
        Ui.start()
        val id = postJob("Tile my bathroom")
        // Type and payload are set on the delegate before MainActivity is created, and the test
        // expects the activity to act on them as it starts, opening that job's proposals.
        PNotificationDelegate.notificationType = "receive_job_offer"
        PNotificationDelegate.notificationPayload = id.toString()
        val a = Screens.launch(MainActivity::class.java.name, 1500, 20000)
        Ui.shown<ProposalsFragment>(a)
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("Tile my bathroom"))
    }

    @Test
    fun theSeededJobListsItsProposalsAndContactOpensTheSellersChat() {
        val a = Ui.start() as MainActivity
        a.binding.btnMyJobPosts.performClick()
        Ui.settle(a)
        option(a, tab(a, 0), "Logo and website for my bakery", R.id.tv_proposals)
        val proposals = Ui.shown<ProposalsFragment>(a)
        val offers = proposals.requireView().findViewById<RecyclerView>(R.id.rv_offers)
        // The seeded job has two offers.
        assertEquals(2, offers.adapter!!.itemCount)
        val first = Ui.row(offers, 0)
        // single fails unless exactly one text starts with "Posted "; the suffix check makes sure
        // "ago" is not added twice.
        val posted = Ui.texts(a).single { it.startsWith("Posted ") }
        assertTrue(posted, posted.endsWith(" ago") && !posted.endsWith("ago ago"))
        val seller = first.findViewById<TextView>(R.id.tv_title).text.toString()
        // The first row may be either of the two seeded sellers, so the expected chat id below is
        // chosen from the name shown.
        assertTrue(seller, seller == "Selin Kaya" || seller == "Ahmed Al-Harbi")
        first.findViewById<View>(R.id.btn_contact).performClick()
        // The chat intent is read from the activity's own started intents, since the contact
        // button starts it from MainActivity.
        val chat = shadowOf(a).nextStartedActivity
        assertEquals(if (seller == "Selin Kaya") "chat-2001" else "chat-2002", chat.getStringExtra("end_user_chat_id"))
    }
}
