/*
 * Runs the chat's location attachment end to end under Robolectric, with a shadow geocoder that
 * turns any coordinate into one fixed address. The test grants the location permissions and gives
 * the shadow location manager a GPS fix before the chat opens. It then clicks through the attach
 * sheet into the location picker and picks. Finally it reads the sent message back from Firestore
 * and checks the stored coordinates and that the message text starts with the shadowed address.
 */
package app.chat.locationpicker

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.filepicker.MediaPickerFragment
import app.orders.ServerFixtures
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Chat → attach → location → the picker at the device's position → pick: a location message in the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationPickerTest.Geocoded::class])
class LocationPickerTest {

    /** The device's geocoder: every point is the square. */
    @Implements(Geocoder::class)
    class Geocoded {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "Sultanahmet Square"); locality = "Istanbul" })
    }

    @Test
    fun pickedLocationIsSentAsALocationMessage() {
        Backend.saveSession()
        val app = RuntimeEnvironment.getApplication()
        // Fine and coarse permissions are both granted. The fix carries the current time, and its
        // 41.0082 and 28.9784 are the values later compared as strings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0082; longitude = 28.9784; time = System.currentTimeMillis() })
        val chat = ServerFixtures.openChatWithSelin()
        chat.findViewById<View>(R.id.btn_attach).performClick()
        Screens.follow(chat, 1000, 10000)
        assertTrue(Screens.fragments(chat).contains(MediaPickerFragment::class.java.name))
        // The media picker is a child of one of the activity's top-level fragments, so each
        // fragment's child manager is flattened. single() fails unless exactly one
        // MediaPickerFragment is found.
        val picker = (chat as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.single { it is MediaPickerFragment } as MediaPickerFragment
        // The picker's buttons are looked up in its dialog, not in the activity's view tree.
        picker.requireDialog().findViewById<View>(R.id.btn_location).performClick()
        Screens.follow(chat, 2000, 10000)
        assertTrue(Screens.fragments(chat).contains(LocationPickerFragment::class.java.name))
        chat.findViewById<View>(R.id.btn_pick).performClick()
        Screens.follow(chat, 1500, 10000)
        // The query is started first and the main looper is idled after it, because a task's
        // result may only be read once the task has completed.
        val sent = FirebaseFirestore.getInstance().collection("chatMessages").whereEqualTo("messageType", "location").get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() also fails if any earlier location message is already in the collection.
        val doc = sent.result.documents.single()
        assertEquals("41.0082", doc.getString("latitude"))
        assertEquals("28.9784", doc.getString("longitude"))
        // The !! throws if the message field is missing. startsWith allows more text after the
        // address.
        assertTrue(doc.getString("message")!!.startsWith("Sultanahmet Square Istanbul"))
    }
}
