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
import app.ui.G5Ui
import app.ui.G5Ui.settle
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

    private fun openSheet(appCurrency: String? = null, language: String? = null): Pair<com.bravoria.client.ui.main.MainActivity, BottomSheetPostNewJob> {
        val main = G5Ui.main()
        if (appCurrency != null || language != null) {
            // Settings → currency or language first
            main.findViewById<View>(R.id.menu_settings).performClick()
            settle(main)
            val settings = G5Ui.frag(main, settings.ProfileFragment::class.java)!!.requireView()
            settings.findViewById<View>(if (language == null) R.id.cl_settings_currency else R.id.cl_settings_language).performClick()
            settle(main)
            if (language == null) {
                G5Ui.clickRow(G5Ui.frag(main, BottomSheetPickerCurrency::class.java)!!.requireView().findViewById(R.id.rv_choose_currency), appCurrency!!)
            } else {
                G5Ui.clickRow(G5Ui.frag(main, BottomSheetPickerLanguage::class.java)!!.requireView().findViewById(R.id.rv_choose_language), language)
            }
            settle(main)
            settings.findViewById<View>(R.id.btn_back).performClick()
            settle(main)
        }
        main.findViewById<View>(R.id.fab_bab_2).performClick()
        settle(main)
        return main to G5Ui.frag(main, BottomSheetPostNewJob::class.java)!!
    }

    @Test
    fun postingAJobWithPickedCountryCityAndTagReachesTheServerAndRefreshesTheBadge() {
        val (main, sheet) = openSheet("Euro")
        val root = sheet.requireView()
        G5Ui.view<EditText>(root, R.id.et_job_title).setText("Paint my fence")
        G5Ui.view<EditText>(root, R.id.et_job_description).setText("Two sides, white paint")
        G5Ui.view<EditText>(root, R.id.et_job_budget).setText("150")
        G5Ui.view<EditText>(root, R.id.et_job_deadline).setText("3")
        assertEquals("US Dollar", G5Ui.view<TextView>(root, R.id.tv_job_budget_currency).text.toString())

        G5Ui.view<View>(root, R.id.et_job_country).performClick()
        settle(main)
        val countries = G5Ui.frag(main, BottomSheetPickerCountry::class.java)!!
        G5Ui.clickRow(countries.requireView().findViewById(R.id.rv_countries), "Germany")
        settle(main)
        assertEquals("Germany", G5Ui.view<TextView>(root, R.id.et_job_country).text.toString())

        G5Ui.view<View>(root, R.id.et_job_city).performClick()
        settle(main)
        val cities = G5Ui.frag(main, BottomSheetPickerCity::class.java)!!
        G5Ui.clickRow(cities.requireView().findViewById(R.id.rv_cities), "Munich")
        settle(main)
        assertEquals("Munich", G5Ui.view<TextView>(root, R.id.et_job_city).text.toString())

        G5Ui.clickRow(G5Ui.view(root, R.id.rv_job_tags), "Add")
        settle(main)
        val tags = G5Ui.frag(main, BottomSheetPickerTag::class.java)!!
        G5Ui.clickRow(tags.requireView().findViewById(R.id.rv_choose_job_tags), "android")
        tags.requireView().findViewById<View>(R.id.iv_sheet_close).performClick()
        settle(main)
        G5Ui.clickRow(G5Ui.view<RecyclerView>(root, R.id.rv_job_tags), "android")

        G5Ui.view<View>(root, R.id.btn_post_a_job).performClick()
        settle(main, 1500)
        val job = G5Ui.api("jobs?type=self&status=active").getJSONObject("data").getJSONArray("jobs").getJSONObject(0)
        assertEquals("Paint my fence", job.getString("title"))
        assertEquals(150.0, job.getDouble("amount"), 0.001)
        assertEquals("Germany", job.getJSONObject("country").getString("name"))
        assertEquals("Munich", job.getJSONObject("city").getString("name"))
        assertEquals("US Dollar", job.getJSONObject("currency").getString("name"))
        assertEquals("android", job.getJSONArray("tags").getJSONObject(0).getString("name"))
        assertEquals("days", job.getString("deadline_unit"))

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        settle(main)
        val total = G5Ui.api("jobs?type=self").getJSONObject("data").getJSONObject("meta").get("total").toString()
        assertEquals(total, main.findViewById<TextView>(R.id.text_my_job_posts_count).text.toString())
        assertNull(G5Ui.frag(main, BottomSheetPostNewJob::class.java))
    }

    @Test
    fun serverFieldErrorsShowUnderTheFieldsAndCityAsksForACountryFirst() {
        val (main, sheet) = openSheet()
        val root = sheet.requireView()
        G5Ui.view<View>(root, R.id.et_job_city).performClick()
        settle(main)
        assertNull(G5Ui.frag(main, BottomSheetPickerCity::class.java))
        assertEquals("Select Country first", G5Ui.toast())
        G5Ui.view<View>(root, R.id.btn_post_a_job).performClick()
        settle(main, 1500)
        val titleError = G5Ui.view<TextView>(root, R.id.tv_error_job_title)
        assertEquals(View.VISIBLE, titleError.visibility)
        assertTrue(titleError.text.toString(), titleError.text.contains("title", ignoreCase = true))
        assertEquals(View.VISIBLE, G5Ui.view<TextView>(root, R.id.tv_error_job_description).visibility)
        assertEquals(sheet, G5Ui.frag(main, BottomSheetPostNewJob::class.java))
    }

    @Test
    fun theDeadlineUnitPostsTheServersWordInTurkishAndArabic() {
        for (language in listOf("Turkish", "Arabic")) {
            val (main, sheet) = openSheet(language = language)
            val root = sheet.requireView()
            G5Ui.view<EditText>(root, R.id.et_job_title).setText("Garden clean-up $language")
            G5Ui.view<EditText>(root, R.id.et_job_description).setText("Leaves and hedges")
            G5Ui.view<EditText>(root, R.id.et_job_budget).setText("90")
            G5Ui.view<EditText>(root, R.id.et_job_deadline).setText("1")
            G5Ui.view<Spinner>(root, R.id.spn_job_deadline).setSelection(1)
            G5Ui.view<View>(root, R.id.btn_post_a_job).performClick()
            settle(main, 1500)
            val job = G5Ui.api("jobs?type=self&status=active").getJSONObject("data").getJSONArray("jobs").getJSONObject(0)
            assertEquals("Garden clean-up $language", job.getString("title"))
            assertEquals("weeks", job.getString("deadline_unit"))
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).isShown)
        }
        AppConfig.localeLiveData.value = "en"
    }
}
