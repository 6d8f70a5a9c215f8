/*
 * Checks the settings screen opened from the side menu of a signed-in main activity, reading each
 * change back from the server profile or from app state. open clicks the settings entry and
 * returns the main activity with the ProfileFragment's view; user fetches get_my_profile again on
 * every call, so each assertion sees the server after the change. The language test switches
 * through several languages in one run and sets the locale back to English at the end, so later
 * tests start in English.
 */
package settings

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.changepassword.ChangePasswordSheet
import app.core.AppConfig
import app.core.RequestHeaders
import app.currency.BottomSheetPickerCurrency
import app.dialog2.BottomSheetPickerLanguage
import app.profile.details.ChangePersonalDetailsSheet
import app.ui.SignedInUi
import app.ui.SignedInUi.settle
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun open(): Pair<MainActivity, View> {
        val main = SignedInUi.main()
        main.findViewById<View>(R.id.menu_settings).performClick()
        settle(main)
        // !! fails the test when ProfileFragment is not attached after the settings click.
        return main to SignedInUi.frag(main, ProfileFragment::class.java)!!.requireView()
    }

    private fun user() = SignedInUi.api("get_my_profile").getJSONObject("data").getJSONObject("user")

    @Test
    fun settingsEditDetailsCurrencyNotificationsAndChangePasswordOpener() {
        val (main, root) = open()
        root.findViewById<View>(R.id.btnEditPersonalDetails).performClick()
        settle(main)
        val sheet = SignedInUi.frag(main, ChangePersonalDetailsSheet::class.java)!!.requireView()
        sheet.findViewById<EditText>(R.id.etFirstName).setText("Tessa")
        sheet.findViewById<EditText>(R.id.etLastName).setText("Settings")
        sheet.findViewById<View>(R.id.btnChangePersonalDetails).performClick()
        // The longer settle gives the save request time to reach the server before the profile is
        // fetched.
        settle(main, 1500)
        assertEquals("Tessa", user().getString("first_name"))
        assertEquals("Settings", user().getString("last_name"))

        root.findViewById<View>(R.id.cl_settings_currency).performClick()
        settle(main)
        val currencies = SignedInUi.frag(main, BottomSheetPickerCurrency::class.java)!!
        // Choosing the row labelled Euro must show the euro sign as the current currency.
        SignedInUi.clickRow(currencies.requireView().findViewById(R.id.rv_choose_currency), "Euro")
        settle(main)
        assertEquals("€", root.findViewById<TextView>(R.id.tv_currency_value).text.toString())

        val switch = root.findViewById<CompoundButton>(R.id.swh_notifications)
        // wanted is the opposite of the server's current value, so the toggle is tested whichever
        // way the seed starts.
        val wanted = !user().getBoolean("notify_me")
        // Setting isChecked directly instead of clicking relies on the switch's change listener to
        // send the setting.
        switch.isChecked = wanted
        settle(main, 1500)
        assertEquals(wanted, user().getBoolean("notify_me"))

        root.findViewById<View>(R.id.btnChangePassword).performClick()
        settle(main)
        assertNotNull(SignedInUi.frag(main, ChangePasswordSheet::class.java))
    }

    @Test
    fun languageSwitchRelabelsTheAppOnlyForItsOwnLanguagesAndReachesTheDashboardLabels() {
        val (main, root) = open()
        // Each pick opens the picker again from the settings row and chooses the row with the
        // given name.
        fun pick(name: String) {
            root.findViewById<View>(R.id.cl_settings_language).performClick()
            settle(main)
            val picker = SignedInUi.frag(main, BottomSheetPickerLanguage::class.java)!!
            SignedInUi.clickRow(picker.requireView().findViewById(R.id.rv_choose_language), name)
            settle(main)
        }
        val homeLabel = main.findViewById<TextView>(R.id.tv_bab_icon_1)
        // The bottom bar label is blanked first, so the last check sees text set after the
        // language change rather than text left from layout; the safe call allows the view to be
        // absent.
        homeLabel?.text = ""
        val settings = SignedInUi.frag(main, ProfileFragment::class.java)!!.getBinding()
        // the settings screen and the side menu in the chosen language, right to left for Arabic only
        fun shows(header: String, menu: String, direction: Int) {
            assertEquals(header, settings.tvHeader.text.toString())
            assertEquals(menu, main.binding.tvSettings.text.toString())
            assertEquals(direction, settings.clSettingsFragment.layoutDirection)
            assertEquals(direction, main.binding.menuContainer.layoutDirection)
        }
        pick("Turkish")
        assertEquals("tr", AppConfig.localeLiveData.value)
        // The resources returned by RequestHeaders must also carry the chosen locale, not only the
        // LiveData.
        assertEquals("tr", RequestHeaders.getCurrentResources()!!.configuration.locales[0].language)
        shows("Ayarlar", "Ayarlar", View.LAYOUT_DIRECTION_LTR)
        assertEquals("Türkçe", root.findViewById<TextView>(R.id.tv_language_value).text.toString())
        // Choosing German leaves the locale at Turkish, as the test's name expects for a language
        // the app does not have.
        pick("German")
        assertEquals("tr", AppConfig.localeLiveData.value)
        pick("Arabic")
        assertEquals("ar", AppConfig.localeLiveData.value)
        // The choice must also be saved in the app preferences under language_code.
        assertEquals("ar", AppConfig.getAppPreferences().getString("language_code", null))
        val ar = RequestHeaders.getCurrentResources()!!
        assertEquals("العربية", root.findViewById<TextView>(R.id.tv_language_value).text.toString())
        // The Arabic strings come from the app's current resources rather than being written out;
        // the next line makes sure they differ from the English text.
        shows(ar.getString(R.string.sm_settings), ar.getString(R.string.sm_settings), View.LAYOUT_DIRECTION_RTL)
        assertNotEquals("Settings", ar.getString(R.string.sm_settings))
        pick("English")
        shows("Settings", "Settings", View.LAYOUT_DIRECTION_LTR)
        pick("Arabic")
        // Back must leave settings without finishing the main activity, after which the bottom bar
        // label must already read in Arabic.
        root.findViewById<View>(R.id.btn_back).performClick()
        settle(main)
        assertEquals(false, main.isFinishing)
        assertEquals(null, SignedInUi.frag(main, ProfileFragment::class.java))
        assertEquals(ar.getString(R.string.bnb_home), main.findViewById<TextView>(R.id.tv_bab_icon_1).text.toString())
        // Sets the locale back to English so later tests start in English.
        AppConfig.localeLiveData.value = "en"
    }
}
