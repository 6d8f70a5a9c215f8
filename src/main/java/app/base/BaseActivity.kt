package app.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.core.AppConfig
import app.ui2.ScreenHelper
import image.registry.ImageHeaderParserList
import notification.PNotificationDelegate

/**
 * Base of every activity of the app: loading dialog, toasts, light system bars, the
 * back-navigation delegate its fragments subscribe to, and the window insets it publishes to
 * AppConfig.windowInsets for the screens that pad by them.
 */
open class BaseActivity : AppCompatActivity(), ScreenHelper.ActivityProvider {

    private var loadingDialog: Dialog? = null

    private val backNavigationDelegate = ImageHeaderParserList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), MultiCallback.modeZero)
        // Back first asks the latest subscribed screen (BaseFragment.isEnabledForFragment): true
        // lets Back go on, false means the screen handled or vetoed it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val screen = backNavigationDelegate.getParsers().lastOrNull()
                if (screen == null || screen.isEnabledForFragment()) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    override fun getActivity(): Activity = this

    fun getBackNavigationDelegate(): ImageHeaderParserList? = backNavigationDelegate

    fun showLoadingDialog() {
        val dialog = loadingDialog ?: Dialog(this).also { created ->
            val container = FrameLayout(this)
            container.addView(
                ProgressBar(this),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            created.setContentView(container)
            created.setCancelable(false)
            loadingDialog = created
        }
        if (!dialog.isShowing && !isFinishing) {
            dialog.show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    fun showToast(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    open fun setLightSystemBars() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }

    /**
     * Switches the app language: saves the code and publishes it, so every screen relabels.
     */
    fun applyLocale(code: String?) {
        if (code == null) return
        AppConfig.getAppPreferences().edit().putString("language_code", code).apply()
        AppConfig.localeLiveData.value = code
    }

    /**
     * Drops the pending push (the chat it pointed to), so a signed-out session opens no chat.
     */
    fun clearChatState() {
        PNotificationDelegate.notificationId = null
        PNotificationDelegate.notificationType = null
        PNotificationDelegate.notificationPayload = null
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }
}
