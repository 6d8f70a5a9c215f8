/*
 * Runs the gig save flow end to end against the stub server under Robolectric. After storing a
 * session, it saves one gig and checks that the saved listing reports it with saved true. It then
 * unsaves the gig and checks that it is gone. The request classes are invoked directly on
 * Dispatchers.IO, and each result's JSON response object is read from its body.
 */
package api2

import app.util.DataHelpers
import com.bravoria.client.dev.Backend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The request classes against stubs/server: sign in, save a gig, find it among the saved gigs, unsave it. */
@RunWith(RobolectricTestRunner::class)
class SavedGigsRoundTripTest {
    @Test
    fun aSavedGigIsListedWithSavedTrueUntilUnsaved() = runBlocking<Unit> {
        Backend.saveSession()
        val gigId = 3005L
        // Returns the response object so its status flag can be asserted. jsonBody!! fails the
        // test when the body is absent.
        suspend fun toggle(save: Boolean) = withContext(Dispatchers.IO) {
            GigFavoriteToggle(save, gigId, null).invoke(this, null) as ResponseWrapper
        }.jsonBody!!.getJSONObject("response")
        suspend fun savedGigs() = withContext(Dispatchers.IO) {
            AllGigsFetch(1, true, null, null).invoke(this, null) as ResponseWrapper
        }.let { DataHelpers.parseProducts(it.jsonBody!!.getJSONObject("response").getJSONObject("data").getJSONArray("gigs")) }

        assertTrue(toggle(true).getBoolean("status"))
        // single also fails when the gig is listed twice or not at all.
        val saved = savedGigs().single { it.id == gigId }
        assertEquals(true, saved.saved)
        assertTrue(toggle(false).getBoolean("status"))
        assertFalse(savedGigs().any { it.id == gigId })
        shadowOf(Looper.getMainLooper()).idle() // deliver the Application's posts before the looper is reset
    }
}
