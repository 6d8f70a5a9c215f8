/*
 * Logs the user out locally: every listed SessionState field is nulled, loggedIn is set false and
 * the user preference file is cleared, then the splash activity's next-screen navigation runs.
 */
package app.splash

import com.bravoria.client.ui.splash.SplashActivity
import app.core.AppConfig
import app.pref2.SessionState

// Clears the session and stored preferences, then moves on to the next screen.
class SplashResetJob(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        SessionState.userId = null
        SessionState.chatId = null
        SessionState.firstName = null
        SessionState.lastName = null
        SessionState.username = null
        SessionState.profilePicUrl = null
        SessionState.userType = null
        SessionState.email = null
        SessionState.loginToken = null
        SessionState.countryId = null
        SessionState.countryName = null
        SessionState.countryIsoCode = null
        SessionState.currencyId = null
        SessionState.currencySymbol = null
        SessionState.loggedIn = false

        val editor = AppConfig.getUserPreferences().edit()
        editor.clear()
        editor.apply()

        // Navigation runs only after the session fields and preferences are reset, so the next
        // screen is chosen from a logged-out state.
        SplashActivity.navigateToNextScreen(activity)
    }
}
