/*
 * Signs the user out of the main activity by wiping local state first, then running remote
 * sign-outs, then moving to authentication. Chat state, the listed SessionState fields, user
 * preferences and AppSettings are cleared without suspending. After that the messaging token is
 * deleted and the Facebook and Google sessions are signed out, each step in its own try block.
 * Finally the loading dialog is dismissed, AuthenticationActivity starts and MainActivity
 * finishes.
 */
package main

import android.content.Intent
import androidx.core.content.edit
import com.facebook.login.LoginManager
import com.bravoria.client.R
import com.bravoria.client.ui.authentication.AuthenticationActivity
import com.bravoria.client.ui.main.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import app.core.AppConfig
import kotlinx.coroutines.tasks.await
import app.pref2.AppSettings
import app.pref2.SessionState

class SignOutCoroutine(
    private val mainActivity: MainActivity
) {

    suspend operator fun invoke() {
        mainActivity.clearChatState()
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
        // The androidx edit extension clears every key and, by default, saves through apply, so
        // the write finishes asynchronously.
        AppConfig.getUserPreferences().edit { clear() }

        AppSettings.clear()

        // Like the sign-outs below, a failure here is only printed, so the dialog is still
        // dismissed and navigation still happens.
        try {
            // await suspends until the token deletion Task completes, so the steps after it wait
            // for it.
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: Exception) { e.printStackTrace() }

        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) { e.printStackTrace() }
        try {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mainActivity.getString(R.string.default_web_client_id)).requestEmail().requestProfile().build()
            // This sign-out is awaited too, so navigation happens only after the Google Task
            // finishes or throws.
            GoogleSignIn.getClient(mainActivity, gso).signOut().await()
        } catch (e: Exception) { e.printStackTrace() }

        mainActivity.dismissLoadingDialog()
        mainActivity.startActivity(Intent(mainActivity, AuthenticationActivity::class.java))
        mainActivity.finish()
    }
}
