/*
 * Exercises the client profile editor reached from the main screen's client picture. It covers
 * saving names and a picked country, a blank-name error caught before sending, and a
 * taken-username error returned by the server. It also covers replacing the photo through the
 * system picker and the crop screen. Every result is checked by reading the user back from
 * get_my_profile, so a save that changed only the form would fail. open() starts each test and
 * supplies the activity and root view the other steps act on.
 */
package app.client.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.countrypicker.BottomSheetPickerCountry
import app.crop.CropFragment
import app.ui.SignedInUi
import app.ui.SignedInUi.settle
import com.bravoria.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    /**
     * Starts the signed-in main activity and taps the client picture. Returns the activity, needed
     * for settle and fragment lookups, and the profile fragment's root view, which holds every
     * field the tests touch.
     */
    private fun open(): Pair<com.bravoria.client.ui.main.MainActivity, View> {
        val main = SignedInUi.main()
        main.findViewById<View>(R.id.iv_client_pic).performClick()
        settle(main)
        return main to SignedInUi.frag(main, ClientProfileFragment::class.java)!!.requireView()
    }

    /**
     * Calls the server on every use, so values read before and after a save show the server's
     * state at each moment.
     */
    private fun user() = SignedInUi.api("get_my_profile").getJSONObject("data").getJSONObject("user")

    @Test
    fun editProfileSavesNamesAndPickedCountryOnTheServer() {
        val (main, root) = open()
        // The username field is expected to be prefilled with the server's username.
        assertEquals(user().getString("username"), root.findViewById<EditText>(R.id.et_uname).text.toString())
        root.findViewById<EditText>(R.id.et_fname).setText("Edith")
        root.findViewById<EditText>(R.id.et_lname).setText("Profile")
        root.findViewById<View>(R.id.tv_country_val).performClick()
        settle(main)
        val picker = SignedInUi.frag(main, BottomSheetPickerCountry::class.java)!!
        // The country row is picked by its visible name. The server stores an id, so the last
        // assertion expects Saudi Arabia to come back as country id 2.
        SignedInUi.clickRow(picker.requireView().findViewById(R.id.rv_countries), "Saudi Arabia")
        settle(main)
        assertEquals("Saudi Arabia", root.findViewById<TextView>(R.id.tv_country_val).text.toString())
        root.findViewById<View>(R.id.btn_save).performClick()
        settle(main, 1500)
        val u = user()
        assertEquals("Edith", u.getString("first_name"))
        assertEquals("Profile", u.getString("last_name"))
        assertEquals(2, u.getJSONObject("country").getInt("id"))
    }

    @Test
    fun emptyNamesAreStoppedHereAndATakenUsernameShowsTheServersError() {
        val (main, root) = open()
        val before = user().getString("first_name")
        // A first name of only spaces. The unchanged server value read before the save is how the
        // test tells the request did not change the user.
        root.findViewById<EditText>(R.id.et_fname).setText("  ")
        root.findViewById<View>(R.id.btn_save).performClick()
        settle(main, 1200)
        assertEquals(View.VISIBLE, root.findViewById<TextView>(R.id.tv_fname_err).visibility)
        assertTrue(root.findViewById<TextView>(R.id.tv_fname_err).text.isNotBlank())
        assertEquals(before, user().getString("first_name"))

        root.findViewById<EditText>(R.id.et_fname).setText("Test")
        // selinkaya is a username the test expects to be taken. The error must match the server's
        // sentence exactly, and the user's username must stay unchanged.
        root.findViewById<EditText>(R.id.et_uname).setText("selinkaya")
        root.findViewById<View>(R.id.btn_save).performClick()
        settle(main, 1500)
        val err = root.findViewById<TextView>(R.id.tv_uname_err)
        assertEquals(View.VISIBLE, err.visibility)
        assertEquals("The username has already been taken.", err.text.toString())
        assertTrue(user().getString("username") != "selinkaya")
    }

    @Test
    fun aPickedAndCroppedPhotoIsUploadedAndSavedAsTheProfilePicture() {
        val (main, root) = open()
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before the tap, and the next activity started for a result is
        // then expected to be an ACTION_PICK intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = File(app.cacheDir, "me.png")
        // A real 40 by 40 PNG is written to the cache directory so the URI returned below points
        // at a decodable image. use closes the stream.
        FileOutputStream(png).use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        root.findViewById<View>(R.id.iv_profile_image).performClick()
        settle(main, 800)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The result is delivered for the exact intent that was started, with the PNG's file URI
        // as its data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        settle(main, 1200)
        // Confirming the crop does not store the photo on the user by itself. The profile's Save
        // is pressed afterwards before the server is checked.
        SignedInUi.frag(main, CropFragment::class.java)!!.requireView().findViewById<View>(R.id.btn_send).performClick()
        settle(main, 1500)
        root.findViewById<View>(R.id.btn_save).performClick()
        settle(main, 1500)
        val pic = user().optString("profile_pic")
        // The profile_pic value doubles as the assertion message, so a failure shows what the
        // server returned.
        assertTrue(pic, pic.contains("/files/"))
    }
}
