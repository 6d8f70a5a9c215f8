package app.checkout

import android.view.View
import app.orders.G4Fixtures
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat header of a seller's chat opens that seller's profile, loaded from the server by chat id. */
@RunWith(RobolectricTestRunner::class)
class SellerProfileTest {

    @Test
    fun chatHeaderOpensTheSellersProfileByChatId() {
        Backend.saveSession()
        val chat = G4Fixtures.openChatWithSelin()
        chat.findViewById<View>(R.id.tv_name).performClick()
        Screens.follow(chat, 1500, 10000)
        assertTrue(Screens.fragments(chat).contains(SellerProfileFragment::class.java.name))
        assertTrue(Screens.texts(chat).contains("Brand designer with ten years of logo work."))
    }
}
