/*
 * Starts the app from the splash screen with and without a saved session and checks where it ends.
 * Signed out, it must reach the login screen. Signed in, it must reach the dashboard showing gigs
 * the server sends.
 */
package com.bravoria.client

import app.auth.login.LoginFragment
import app.filters.HomeFragment
import app.ui.observers.DashboardFragment
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.authentication.AuthenticationActivity
import com.bravoria.client.ui.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The start from the launcher, through the Application, the splash screen and what it opens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val splash = "com.bravoria.client.ui.splash.SplashActivity"

    @Test
    fun startSignedOutLandsOnTheLoginScreen() {
        Backend.start()
        val screen = Screens.launch(splash, 3000, 20000)
        assertTrue(screen.javaClass.name, screen is AuthenticationActivity)
        // Exactly one fragment, LoginFragment, must be attached, so no other sign-in screen is
        // stacked on it.
        assertEquals(listOf(LoginFragment::class.java.name), Screens.fragments(screen))
    }

    @Test
    fun startWithSavedSessionShowsTheDashboardWithTheServersFeaturedGigs() {
        Backend.saveSession()
        val screen = Screens.launch(splash, 3000, 30000)
        assertTrue(screen.javaClass.name, screen is MainActivity)
        val fragments = Screens.fragments(screen)
        assertTrue(fragments.toString(), fragments.contains(DashboardFragment::class.java.name))
        assertTrue(fragments.toString(), fragments.contains(HomeFragment::class.java.name))
        // The gigs are read straight from /api/home without a token, and the first title must be
        // among the visible texts, so the dashboard shows what the server sent.
        val home = JSONObject(URL(Backend.server.baseUrl() + "/api/home").readText())
        val firstGig = home.getJSONObject("response").getJSONObject("data").getJSONArray("gigs").getJSONObject(0)
        val texts = Screens.texts(screen)
        assertTrue(texts.toString(), texts.contains(firstGig.getString("title")))
    }
}
