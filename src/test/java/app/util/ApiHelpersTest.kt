package app.util

import api.request.SubmitOrderSummaryRequest
import api2.AllGigsFetch
import api2.GetAllOrdersCoroutine
import api2.HomeDataFetch
import api2.LoginUserCoroutine
import app.core.AppConfig
import app.core.RequestHeaders
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.IOException
import java.net.ServerSocket

/** ApiHelpers.executeRequest's mapping and the parsers of DataHelpers/ParserHelpers, fed by stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ApiHelpersTest {
    private fun get(url: String): ResponseWrapper =
        ApiHelpers.executeRequest(AppConfig.getHttpClient(), Request.Builder().url(url).build())

    private fun data(r: ResponseWrapper): JSONObject = r.jsonBody!!.getJSONObject("response").getJSONObject("data")

    @After
    fun deliverPosts() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun executeRequestKeepsJsonAnswersAndMapsFailuresTo601And602() = runBlocking<Unit> {
        Backend.start()
        // The messages come from the resources of the locale the Application posts to localeLiveData; a post left
        // pending by an earlier test's Application is dropped with that test's looper, so publish it here.
        AppConfig.localeLiveData.value = "en"
        val app = RuntimeEnvironment.getApplication()
        withContext(Dispatchers.IO) {
            // a JSON answer through the bravoria.api setting: status code and parsed body kept
            val ok = get("https://backend.example/api/get_currencies")
            assertEquals(200, ok.code)
            assertTrue(data(ok).getJSONArray("currencies").length() > 0)

            // a non-2xx JSON envelope is kept as it is (the caller reads response.message)
            val denied = LoginUserCoroutine(Backend.CLIENT_EMAIL, "wrong-password", "u", "t", "en", null)
                .invoke(this, null) as ResponseWrapper
            assertEquals(422, denied.code)
            val envelope = denied.jsonBody!!.getJSONObject("response")
            assertEquals(false, envelope.getBoolean("status"))
            assertEquals("These credentials do not match our records.", envelope.getString("message"))

            // an HTML page (the mailed verification link, stale) -> 602, raw body kept
            val html = get("https://marketplace.example/api/verify-email?email=nobody%40example.test&token=x")
            assertEquals(602, html.code)
            assertNull(html.jsonBody)
            assertTrue(html.stringBody, html.stringBody!!.contains("verification link is invalid"))
            assertEquals(app.getString(R.string.parsing_error), html.message)

            // a refused connection (a closed port on 127.0.0.1) -> 601
            val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
            val refused = get("http://127.0.0.1:$port/api/home")
            assertEquals(601, refused.code)
            assertTrue(refused.exception is IOException)
            assertNull(refused.stringBody)
            assertEquals(app.getString(R.string.device_not_connected_internet), refused.message)
        }
    }

    @Test
    fun parsersReadGigsOrdersAndPaginationAsTheServerSendsThem() = runBlocking<Unit> {
        Backend.saveSession()
        // a gig with packages and currencies (home answer)
        val home = withContext(Dispatchers.IO) { HomeDataFetch(null, null).invoke(this, null) as ResponseWrapper }
        val gig = DataHelpers.parseProducts(data(home).getJSONArray("gigs")).single { it.id == 3001L }
        assertEquals("I will design a modern logo for your brand", gig.title)
        assertEquals("selin@example.test", gig.seller.email)
        assertTrue(gig.category != null && gig.subCategory != null && gig.subCategory.name != null)
        val basic = gig.packages.single { it.id == 4001L }
        assertEquals(800.0, basic.amount, 0.0)
        assertEquals(3L, basic.deadlineTime)
        assertEquals("₺", basic.currency.symbol)
        assertEquals(3, basic.features.size)
        assertTrue(basic.userCurrency.currency != null && !basic.userCurrencyPrice.isNaN())
        assertTrue(!gig.convertedAmount.isNaN() && gig.timeSlots != null && gig.media != null)

        // pagination meta (all_gig); the lenient parser takes a missing meta, the required one does not
        val all = withContext(Dispatchers.IO) { AllGigsFetch(1, false, null, null).invoke(this, null) as ResponseWrapper }
        val page = DataHelpers.parsePagination(data(all).optJSONObject("meta"))
        assertEquals(1L, page.currentPage)
        assertEquals(10, page.perPage)
        assertTrue(page.total!! >= data(all).getJSONArray("gigs").length())
        assertNull(DataHelpers.parsePagination(null).perPage)
        assertTrue(runCatching { DataHelpers.parseRequiredPagination(null) }.exceptionOrNull() is NullPointerException)

        // an order: submit_order_summary, then get_my_orders as the orders list reads it
        val orderId = withContext(Dispatchers.IO) {
            val made = SubmitOrderSummaryRequest("3001", "4001", null).invoke(this, null) as ResponseWrapper
            data(made).getJSONObject("order").getLong("order_id")
        }
        val mine = withContext(Dispatchers.IO) {
            GetAllOrdersCoroutine(1, 3, "active", null, null).invoke(this, null) as ResponseWrapper
        }
        val order = ParserHelpers.parseOrders(data(mine).getJSONArray("orders")).single { it.id == orderId }
        assertEquals(2, order.status.id)
        assertEquals(4001L, order.packageDetails.id)
        assertEquals(3001L, order.gig.id)
        assertEquals("selin@example.test", order.seller.email)
        assertEquals(Backend.CLIENT_EMAIL, order.client.email)
        assertEquals(1L, DataHelpers.parseRequiredPagination(data(mine).getJSONObject("meta")).currentPage)
    }
}
