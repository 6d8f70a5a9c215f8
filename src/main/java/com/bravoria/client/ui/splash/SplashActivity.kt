/*
 * Shows the launch screen: it records any push-notification data from the launching intent,
 * inflates the logo layout, starts a bounce animation on the logo and registers an activity result
 * launcher. It then starts SplashStartTimer on a main-thread scope. The companion functions give
 * such helpers the version check and access to navigateNext, which opens the main or the
 * authentication screen depending on login state. The scope is tied to a SupervisorJob that
 * onDestroy cancels, so pending work stops when the activity goes away.
 */
package com.bravoria.client.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import bindings.ChoiceItemBinding
import app.ui.callbacks.CallbackDispatcher
import com.bravoria.client.R
import com.bravoria.client.ui.authentication.AuthenticationActivity
import com.bravoria.client.ui.main.MainActivity
import androidx.viewbinding.ViewBindings
import app.core.AppConfig
import app.ui2.ScreenHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.observers.ObserverDispatcher
import notification.PNotificationDelegate
import app.splash.SplashDelayJob
import app.splash.SplashStartTimer
import app.splash.VersionCheckJob
import kotlinx.coroutines.coroutineScope
import session.isUserLoggedIn
import splash.BounceInterpolator

class SplashActivity : BaseActivity() {

    lateinit var binding: ChoiceItemBinding
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    var navigationHandled: Boolean? = null

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope;
     * cancelling this job in onDestroy stops all of them.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    // Runs the splash timer and the navigation side by side and waits for both to finish.
    private suspend fun splashStartTimer() {
        // The timer is joined before navigation starts, so the next screen opens only after the
        // 1500 ms delay.
        val timerJob = scope.launch { delay(1500L) }
        timerJob.join()
        val navigationJob = scope.launch { navigateNext() }
        navigationJob.join()
    }

    // Opens the main screen for a logged-in user, the authentication screen otherwise.
    private suspend fun navigateNext() {
        // The login check runs on the IO dispatcher; the next screen is started after it returns,
        // back on the caller's dispatcher.
        val isLoggedIn = withContext(Dispatchers.IO) { isUserLoggedIn() }
        val target = if (isLoggedIn) MainActivity::class.java else AuthenticationActivity::class.java
        ScreenHelper.startActivityWithFade(ScreenHelper.INSTANCE, this, Intent(this, target), false, null, null, false, null, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        if (extras != null) {
            val tag = "PNotificationDelegate"
            Log.d(tag, "------- BEGIN EXTRAS DUMP -------")
            for (k in extras.keySet()) {
                Log.d(tag, "* $k -> ${extras[k]}")
            }
            Log.d(tag, "-------- END EXTRAS DUMP --------")

            // A push may carry the item under "id" or "item_id"; with no "id" key but "item_id"
            // set to "42", id becomes "42".
            val id = extras.getString("id") ?: extras.getString("item_id")
            val type = extras.getString("type")
            val conversationId = extras.getString("conversationId")

            // PNotificationDelegate is written only when a type is present. Without one, earlier values stay
            // as they were.
            if (type != null) {
                PNotificationDelegate.notificationId = id
                PNotificationDelegate.notificationType = type
                // The payload is what the push opens: the conversation of a chat push, else the
                // item (job or order) id.
                PNotificationDelegate.notificationPayload = conversationId ?: id
            }
        } else {
            Log.e("PNotificationDelegate", "Captured intent doesn't have extras")
        }

        // The layout is inflated and bound by hand: its root must be a ConstraintLayout and must
        // contain iv_splash_logo, or the cast or the NullPointerException below stops onCreate.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val layout = view as ConstraintLayout
        val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_splash_logo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_splash_logo)
            )
        binding = ChoiceItemBinding(layout, layout, logo)
        setContentView(binding.root)

        AppConfig.windowInsets.observe(this, ObserverDispatcher(this))

        val bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.animate_bounce)
        bounceAnimation.interpolator = BounceInterpolator(0.15, 10.0)
        binding.ivSplashLogo.startAnimation(bounceAnimation)

        val contract = ActivityResultContracts.StartActivityForResult()
        val cbDispatcher = CallbackDispatcher(this)
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is set up here in onCreate; the lateinit field can be used only after
        // this line.
        @Suppress("UNCHECKED_CAST")
        activityLauncher = registerForActivityResult(contract, cbDispatcher as ActivityResultCallback<ActivityResult>)

        // Launched last, once the binding and launcher fields are initialised; it runs on the main
        // dispatcher and is cancelled by onDestroy.
        scope.launch { SplashStartTimer(this@SplashActivity)() }
    }

    companion object {
        /**
         * Runs the version check while the splash delay passes; both end before this returns.
         */
        suspend fun checkAppVersion(activity: SplashActivity) = coroutineScope {
            launch { SplashDelayJob()() }
            VersionCheckJob(activity)()
        }

        /**
         * Lets code outside the class reach the private navigateNext.
         */
        suspend fun navigateToNextScreen(activity: SplashActivity) {
            activity.navigateNext()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops anything still running in scope, so no screen is opened from it
        // after the splash is destroyed.
        supervisorJob.cancel()
    }
}
