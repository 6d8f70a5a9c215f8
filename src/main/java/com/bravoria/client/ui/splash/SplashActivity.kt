package com.bravoria.client.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.ImageView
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
import push.PushExtras
import session.isUserLoggedIn
import splash.BounceInterpolator

class SplashActivity : BaseActivity() {

    private lateinit var binding: ChoiceItemBinding
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private var navigationHandled: Boolean? = null

    /**
     * With a SupervisorJob, a failure in one child coroutine does not cancel its sibling.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    // Runs the splash timer and the navigation side by side and waits for both to finish.
    private suspend fun splashStartTimer() {
        // Both jobs start at once, so the next screen can open before the 1500 ms delay ends. The
        // delay does not hold navigation back. The joins only suspend this function until both
        // jobs are done.
        val timerJob = scope.launch { delay(1500L) }
        val navigationJob = scope.launch { navigateNext() }
        timerJob.join()
        navigationJob.join()
    }

    // Opens the main screen for a logged-in user, the authentication screen otherwise.
    private suspend fun navigateNext() {
        // The login check runs on the IO dispatcher, so the main thread stays free while the logo
        // animates. The rest of the function resumes on Main.
        val isLoggedIn = withContext(Dispatchers.IO) { isUserLoggedIn() }
        val target = if (isLoggedIn) MainActivity::class.java else AuthenticationActivity::class.java
        ScreenHelper.startActivity(this, Intent(this, target), options = null)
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

            // "id" wins. "item_id" is read only when "id" is absent.
            val id = extras.getString("id") ?: extras.getString("item_id")
            val type = extras.getString("type")
            val conversationId = extras.getString("conversationId")

            // PushExtras is written only when a type is present. Without one, earlier values stay
            // as they were.
            if (type != null) {
                PushExtras.id = id
                PushExtras.type = type
                PushExtras.conversationId = conversationId
            }
        } else {
            Log.e("PNotificationDelegate", "Captured intent doesn't have extras")
        }

        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val layout = view as ConstraintLayout
        // A missing logo view fails the launch here, and the error names the resource.
        val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_splash_logo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_splash_logo)
            )
        binding = ChoiceItemBinding(layout, layout, logo)
        setContentView(binding.root)

        AppConfig.localeChanges.observe(this, ObserverDispatcher(this))

        val bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.animate_bounce)
        bounceAnimation.interpolator = BounceInterpolator(0.15, 10.0)
        binding.ivSplashLogo.startAnimation(bounceAnimation)

        val contract = ActivityResultContracts.StartActivityForResult()
        val cbDispatcher = CallbackDispatcher(this)
        // AndroidX requires result callbacks to be registered before the activity is started,
        // which registering in onCreate meets.
        activityLauncher = registerForActivityResult(contract, cbDispatcher)

        scope.launch { splashStartTimer() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer and keeps a pending navigation from resuming once the
        // activity is destroyed.
        supervisorJob.cancel()
    }
}
