/*
 * Tests the post-a-job bottom sheet opened from the main screen's second action button. It covers
 * a full post with a picked country, city and tag, server field errors with the city picker's need
 * for a country, and the deadline unit posted in Turkish and Arabic. openSheet can change the app
 * currency or language in Settings before opening the sheet, and it returns the sheet with its
 * activity. Each check reads the job back through the jobs API, so it covers what the server
 * stored. The last test sets the app locale back to en after its loop.
 */
package app.country

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.countrypicker.BottomSheetPickerCountry
import app.currency.BottomSheetPickerCurrency
import app.dialog.BottomSheetPickerCity
import app.dialog2.BottomSheetPickerLanguage
import app.ui.SignedInUi
import app.ui.SignedInUi.settle
import app.ui.sheet.BottomSheetPickerTag
import com.bravoria.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PostNewJobTest {

    /**
     * When both arguments are set, language wins: the language row is clicked and appCurrency is
     * ignored. With neither, Settings is skipped entirely. Settings is left through its back
     * button before the post button is pressed.
     */
    private fun openSheet(appCurrency: String? = null, language: String? = null): Pair<com.bravoria.client.ui.main.MainActivity, BottomSheetPostNewJob> {
        val main = SignedInUi.main()
        if (appCurrency != null || language != null) {
            // Settings → currency or language first
            main.findViewById<View>(R.id.menu_settings).performClick()
            settle(main)
            val settings = SignedInUi.frag(main, settings.ProfileFragment::class.java)!!.requireView()
            settings.findViewById<View>(if (language == null) R.id.cl_settings_currency else R.id.cl_settings_language).performClick()
            settle(main)
            if (language == null) {
                // appCurrency is non-null here because language is null and the outer check
                // passed.
                SignedInUi.clickRow(SignedInUi.frag(main, BottomSheetPickerCurrency::class.java)!!.requireView().findViewById(R.id.rv_choose_currency), appCurrency!!)
            } else {
                SignedInUi.clickRow(SignedInUi.frag(main, BottomSheetPickerLanguage::class.java)!!.requireView().findViewById(R.id.rv_choose_language), language)
            }
            settle(main)
            settings.findViewById<View>(R.id.btn_back).performClick()
            settle(main)
        }
        main.findViewById<View>(R.id.fab_bab_2).performClick()
        settle(main)
        return main to SignedInUi.frag(main, BottomSheetPostNewJob::class.java)!!
    }

    @Test
    fun postingAJobWithPickedCountryCityAndTagReachesTheServerAndRefreshesTheBadge() {
        // Euro is chosen as the app currency, yet the budget currency is expected to read US
        // Dollar, and the server reports US Dollar too.
        val (main, sheet) = openSheet("Euro")
        val root = sheet.requireView()
        SignedInUi.view<EditText>(root, R.id.et_job_title).setText("Paint my fence")
        SignedInUi.view<EditText>(root, R.id.et_job_description).setText("Two sides, white paint")
        SignedInUi.view<EditText>(root, R.id.et_job_budget).setText("150")
        SignedInUi.view<EditText>(root, R.id.et_job_deadline).setText("3")
        assertEquals("US Dollar", SignedInUi.view<TextView>(root, R.id.tv_job_budget_currency).text.toString())

        SignedInUi.view<View>(root, R.id.et_job_country).performClick()
        settle(main)
        val countries = SignedInUi.frag(main, BottomSheetPickerCountry::class.java)!!
        SignedInUi.clickRow(countries.requireView().findViewById(R.id.rv_countries), "Germany")
        settle(main)
        assertEquals("Germany", SignedInUi.view<TextView>(root, R.id.et_job_country).text.toString())

        SignedInUi.view<View>(root, R.id.et_job_city).performClick()
        settle(main)
        val cities = SignedInUi.frag(main, BottomSheetPickerCity::class.java)!!
        SignedInUi.clickRow(cities.requireView().findViewById(R.id.rv_cities), "Munich")
        settle(main)
        assertEquals("Munich", SignedInUi.view<TextView>(root, R.id.et_job_city).text.toString())

        // The Add row of the job's tag list opens the tag picker. The picker is then closed by its
        // close icon, not by picking a row.
        SignedInUi.clickRow(SignedInUi.view(root, R.id.rv_job_tags), "Add")
        settle(main)
        val tags = SignedInUi.frag(main, BottomSheetPickerTag::class.java)!!
        SignedInUi.clickRow(tags.requireView().findViewById(R.id.rv_choose_job_tags), "android")
        tags.requireView().findViewById<View>(R.id.iv_sheet_close).performClick()
        settle(main)
        SignedInUi.clickRow(SignedInUi.view<RecyclerView>(root, R.id.rv_job_tags), "android")

        SignedInUi.view<View>(root, R.id.btn_post_a_job).performClick()
        settle(main, 1500)
        // Index 0 of the active own jobs is taken as the job just posted, so the server is
        // expected to list the newest first.
        val job = SignedInUi.api("jobs?type=self&status=active").getJSONObject("data").getJSONArray("jobs").getJSONObject(0)
        assertEquals("Paint my fence", job.getString("title"))
        // The budget typed as 150 comes back as a number and is compared with a tolerance of
        // 0.001.
        assertEquals(150.0, job.getDouble("amount"), 0.001)
        assertEquals("Germany", job.getJSONObject("country").getString("name"))
        assertEquals("Munich", job.getJSONObject("city").getString("name"))
        assertEquals("US Dollar", job.getJSONObject("currency").getString("name"))
        assertEquals("android", job.getJSONArray("tags").getJSONObject(0).getString("name"))
        // With the deadline spinner untouched, the unit is stored as days.
        assertEquals("days", job.getString("deadline_unit"))

        // Confirming the success dialog must set the my-job-posts count to the server's total for
        // all own jobs and close the sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        settle(main)
        // get(total).toString() gives the count as text, whatever JSON type it has, for comparison
        // with the badge text.
        val total = SignedInUi.api("jobs?type=self").getJSONObject("data").getJSONObject("meta").get("total").toString()
        assertEquals(total, main.findViewById<TextView>(R.id.text_my_job_posts_count).text.toString())
        assertNull(SignedInUi.frag(main, BottomSheetPostNewJob::class.java))
    }

    @Test
    fun serverFieldErrorsShowUnderTheFieldsAndCityAsksForACountryFirst() {
        val (main, sheet) = openSheet()
        val root = sheet.requireView()
        SignedInUi.view<View>(root, R.id.et_job_city).performClick()
        settle(main)
        // assertNull shows no city sheet was added while no country was picked.
        assertNull(SignedInUi.frag(main, BottomSheetPickerCity::class.java))
        assertEquals("Select Country first", SignedInUi.toast())
        // The empty form is posted, and the title and description errors must come back visible.
        SignedInUi.view<View>(root, R.id.btn_post_a_job).performClick()
        settle(main, 1500)
        val titleError = SignedInUi.view<TextView>(root, R.id.tv_error_job_title)
        assertEquals(View.VISIBLE, titleError.visibility)
        assertTrue(titleError.text.toString(), titleError.text.contains("title", ignoreCase = true))
        assertEquals(View.VISIBLE, SignedInUi.view<TextView>(root, R.id.tv_error_job_description).visibility)
        // The same sheet instance must still be shown, not a new one or none.
        assertEquals(sheet, SignedInUi.frag(main, BottomSheetPostNewJob::class.java))
    }

    @Test
    fun theDeadlineUnitPostsTheServersWordInTurkishAndArabic() {
        // Each pass builds its own main activity through openSheet. The title carries the language
        // name so each pass reads back its own job.
        for (language in listOf("Turkish", "Arabic")) {
            val (main, sheet) = openSheet(language = language)
            val root = sheet.requireView()
            SignedInUi.view<EditText>(root, R.id.et_job_title).setText("Garden clean-up $language")
            SignedInUi.view<EditText>(root, R.id.et_job_description).setText("Leaves and hedges")
            SignedInUi.view<EditText>(root, R.id.et_job_budget).setText("90")
            SignedInUi.view<EditText>(root, R.id.et_job_deadline).setText("1")
            // Position 1 must post as weeks in both languages, the server's word and not a
            // translated label.
            SignedInUi.view<Spinner>(root, R.id.spn_job_deadline).setSelection(1)
            SignedInUi.view<View>(root, R.id.btn_post_a_job).performClick()
            settle(main, 1500)
            val job = SignedInUi.api("jobs?type=self&status=active").getJSONObject("data").getJSONArray("jobs").getJSONObject(0)
            assertEquals("Garden clean-up $language", job.getString("title"))
            assertEquals("weeks", job.getString("deadline_unit"))
            // isShown checks that the success dialog's button is visible. The dialog is not
            // dismissed before the next pass.
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).isShown)
        }
        AppConfig.localeLiveData.value = "en"
    }
}
