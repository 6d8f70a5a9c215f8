/*
 * Runs splash start-up: it loads app settings on an IO thread and runs the version check. It then
 * either opens the password reset screen for a browsable reset link or moves on to the next
 * screen.
 */
package app.splash

import android.content.Intent
import android.util.Log
import com.bravoria.base.ui.resetpassword.ResetPasswordActivity
import com.bravoria.client.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pref2.AppSettingsLoader

class SplashStartTimer(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            AppSettingsLoader(null).invoke(this, null)
        }

        SplashActivity.checkAppVersion(activity)

        // Navigation continues when navigationHandled is null or true, and only false stops it
        // here, leaving the splash screen as it is.
        val versionOk = activity.navigationHandled
        if (versionOk == null || versionOk == true) {
            // A browsable VIEW intent may carry a password reset link
            if (activity.intent.action == "android.intent.action.VIEW"
                && activity.intent.hasCategory("android.intent.category.BROWSABLE")
            ) {
                val uri = activity.intent.data
                if (uri != null) {
                    // The third and fourth path segments hold token and email, so the path
                    // /a/b/T/E gives token T and email E. A missing segment gives null and falls
                    // through to normal navigation.
                    val token = uri.pathSegments.getOrNull(2)
                    val email = uri.pathSegments.getOrNull(3)
                    Log.d("BaseActivity", "Reset link components: Token: [hidden], email: " + email)
                    if (token != null && email != null) {
                        val intent = Intent(activity, ResetPasswordActivity::class.java)
                        intent.putExtra("email", email)
                        intent.putExtra("token", token)
                        intent.putExtra("user_type", 2)
                        activity.activityLauncher.launch(intent, null)
                        // Returning here skips navigateToNextScreen, so the reset screen is the
                        // only one launched.
                        return
                    }
                }
            }
            SplashActivity.navigateToNextScreen(activity)
        }
    }
}
