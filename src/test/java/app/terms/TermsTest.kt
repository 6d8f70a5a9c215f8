/*
 * Opens the terms page from the signed-in side menu and checks, through Robolectric's WebView
 * shadow, which address the page's WebView was last told to load.
 */
package app.terms

import android.view.View
import android.webkit.WebView
import app.ui.SignedInUi
import app.ui.SignedInUi.settle
import com.bravoria.client.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsTest {

    @Test
    fun termsPageLoadsTheTermsAddressInItsWebView() {
        val main = SignedInUi.main()
        main.findViewById<View>(R.id.menu_terms).performClick()
        settle(main)
        val root = SignedInUi.frag(main, TermsAndConditionsFragment::class.java)!!.requireView()
        val url = shadowOf(root.findViewById<WebView>(R.id.wv_terms)).lastLoadedUrl
        // Only the ending is compared, so the check does not depend on the host; the loaded URL is
        // also the failure message.
        assertTrue(url, url.endsWith("/api/terms_and_conditions"))
    }
}
