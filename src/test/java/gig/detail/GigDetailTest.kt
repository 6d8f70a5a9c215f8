/*
 * Drives the gig detail screen opened by Ui.openGig and compares it with the stub server: the
 * shown title, seller and packages, the favourite flag read back from view_gig, the chat intent,
 * the seller profile with its tabs, choosing a time slot to reach the order summary, and a free
 * order whose questionnaire answers are fetched back over HTTP. Each click that starts work is
 * followed by Ui.settle before anything is read, so the screen reflects the finished work.
 */
package gig.detail

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.checkout.SellerProfileFragment
import app.dratevio.DrateVioFragment
import app.gig.GigsFragment
import app.home.Ui
import app.mivinix.MiviNixFragment
import app.ordersummary.OrderSummaryFragment
import app.questionnaire.QuestionnaireHomeFragment
import com.bravoria.client.R
import org.robolectric.shadows.ShadowDialog
import com.bravoria.chat.ui.chatcontainer.ChatContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** Gig detail from a gig list row: the server's gig, favourite, chat, seller profile, choosing the gig, the questionnaire after ordering. */
@RunWith(RobolectricTestRunner::class)
class GigDetailTest {
    /**
     * The seeded gig title that openCleaningGig's "deep-clean" key opens.
     */
    private val cleaning = "I will deep-clean your apartment"

    private fun openCleaningGig() = Ui.openGig("deep-clean")

    @Test
    fun detailShowsTheGigAndItsFavouriteChatAndSellerLinksWork() {
        val (a, detail) = openCleaningGig()
        val t = Ui.texts(a)
        assertTrue(t.toString(), t.contains(cleaning) && t.contains("Mert Demir"))
        // The package adapter must hold both packages of this seeded gig.
        assertEquals(2, detail.gigPackageAdapter.itemCount)
        // The saved flag is read before the click, so the test holds whichever way the seed
        // starts: false before the tap means true after it.
        val before = Ui.get("/api/view_gig/3005").getJSONObject("gig").optBoolean("saved")
        detail.binding.ivFavourite.performClick()
        Ui.settle(a)
        assertEquals(!before, Ui.get("/api/view_gig/3005").getJSONObject("gig").optBoolean("saved"))
        detail.binding.lblChat.performClick()
        // nextStartedActivity takes the chat intent without creating the activity, so the detail
        // screen stays current for the clicks that follow.
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatContainerActivity::class.java.name, chat.component!!.className)
        // The chat extra must carry the seller's chat id, chat-2003, matching seller 2003 of
        // get_seller_reviews.
        assertEquals("chat-2003", chat.getStringExtra("end_user_chat_id"))
        detail.binding.ivProfilePic.performClick()
        Ui.settle(a)
        val seller = Ui.shown<SellerProfileFragment>(a)
        assertTrue(Ui.texts(a).contains("Mert Demir"))
        // the seller's gigs tab, then the reviews tab
        (seller.binding.vpSeller as ViewPager2).currentItem = 1
        Ui.settle(a)
        Ui.shown<GigsFragment>(a)
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("I will fix leaking taps and pipes"))
        (seller.binding.vpSeller as ViewPager2).currentItem = 2
        Ui.settle(a)
        Ui.shown<MiviNixFragment>(a)
        // The expected text is the server's first review on page 1, so the assertion follows the
        // seeded data.
        val review = Ui.get("/api/get_seller_reviews/2003?page=1").getJSONArray("reviews").getJSONObject(0)
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains(review.optString("feedback")))
    }

    @Test
    fun chooseGigThenATimeSlotOpensTheOrderSummary() {
        val (a, detail) = openCleaningGig()
        // submitting without a slot tells the user to pick one
        detail.binding.btnChooseGig.performClick()
        Ui.settle(a)
        // Choosing the gig opens the slot picker; submitting with no slot chosen must show a
        // dialog.
        val slots = Ui.shown<DrateVioFragment>(a)
        slots.binding.btnSubmit.performClick()
        Ui.settle(a)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        // Clicking a date row reveals a nested list of times inside it; firstRecycler finds that
        // list and its first row is taken as the slot.
        val date = Ui.row(slots.binding.rvTimeSlots, 0)
        date.performClick()
        Ui.settle(a)
        Ui.row(Ui.firstRecycler(date)!!, 0).performClick()
        slots.binding.btnSubmit.performClick()
        Ui.settle(a)
        Ui.shown<OrderSummaryFragment>(a)
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains(cleaning))
    }

    /**
     * Walks up the parents to the first view with a click listener, so the click reaches the row
     * that handles it rather than its label.
     */
    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

    @Test
    fun freeOrderOpensTheQuestionnaireAndItsAnswersReachTheOrder() {
        val (a, detail) = Ui.openGig("conversational")
        Ui.orderFirstSlot(a, detail)
        val summary = Ui.shown<OrderSummaryFragment>(a).requireView()
        summary.findViewById<View>(R.id.ll_option_card).performClick()
        summary.findViewById<View>(R.id.btnPay).performClick()
        Ui.settle(a)
        // Confirms the dialog that Pay opens for the free order.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        Ui.settle(a)
        val q = Ui.shown<QuestionnaireHomeFragment>(a)
        assertTrue(Ui.texts(a).toString(), Ui.texts(a).contains("What is your level?"))
        clickable(Ui.withText(Ui.row(q.binding.clRoot, 0), "Intermediate")!!).performClick()
        q.binding.btnSubmit.performClick()
        Ui.settle(a)
        // The fragment's static orderIdKey is used as the order id in the answers URL.
        val order = OrderSummaryFragment.orderIdKey
        val url = java.net.URL(com.bravoria.client.dev.Backend.server.baseUrl() + "/api/get_order_question_answers/$order")
        val c = url.openConnection().apply { setRequestProperty("Authorization", "Bearer " + Ui.token) }
        // The answers sit under response.result; each answer is an array, and the chosen option is
        // its first element.
        val result = org.json.JSONObject(c.getInputStream().reader().readText()).getJSONObject("response").getJSONArray("result")
        assertEquals("What is your level?", result.getJSONObject(0).getString("question"))
        assertEquals("Intermediate", result.getJSONObject(0).getJSONArray("answer").getString(0))
    }
}
