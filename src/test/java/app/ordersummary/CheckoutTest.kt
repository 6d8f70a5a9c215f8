package app.ordersummary

import android.net.Uri
import android.view.View
import android.webkit.WebView
import app.home.Ui
import app.questionnaire.QuestionnaireHomeFragment
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import payment.OrderPaymentFragment

/** Gig detail → choose → time slot → order summary → pay by card → payment page → success → result. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @Test
    fun paidOrderGoesThroughThePaymentPageToTheResult() {
        val (a, detail) = Ui.openGig("deep-clean")
        Ui.orderFirstSlot(a, detail)
        // Pay without a method asks for one.
        a.findViewById<View>(R.id.btnPay).performClick()
        Ui.settle(a)
        assertEquals("Choose a payment method", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.ll_option_card).performClick()
        a.findViewById<View>(R.id.btnPay).performClick()
        Ui.settle(a)
        val payment = Ui.shown<OrderPaymentFragment>(a)
        val web = payment.requireView().findViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        val orderId = Uri.parse(url).pathSegments[1]
        assertEquals(2, Ui.get("/api/order_details?order_id=$orderId").getJSONObject("order").getJSONObject("status").getInt("id"))
        // The page's confirm link, then the redirect to the success URL the fragment watches for.
        java.net.URL(Backend.server.baseUrl() + "/pay/$orderId/confirm?method=card").openStream().close()
        val success = Backend.server.baseUrl() + "/paymentsuccess?order_id=$orderId"
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse(success)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        Ui.settle(a)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, Ui.get("/api/order_details?order_id=$orderId").getJSONObject("order").getJSONObject("status").getInt("id"))
        // Next goes on to the questionnaire from the order summary, which the payment page's back press left in place.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        Ui.settle(a)
        Ui.shown<QuestionnaireHomeFragment>(a)
    }
}
