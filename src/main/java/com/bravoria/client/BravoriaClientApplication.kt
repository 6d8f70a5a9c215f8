/*
 * Sets up process-wide state when the app process starts, storing most of it in AppConfig: a
 * logout callback that restarts at the splash screen, two preference files, one shared OkHttp
 * client, per-language resources, the typefaces, a main-thread handler, outline providers and
 * Firestore settings. The steps run in order: preferences are assigned before the saved language
 * is read from them, and the lifecycle observer is added last. After that, each time the process
 * comes to the foreground an online-status update with "1" is launched, and each time it goes to
 * the background one with "0" is launched.
 */
package com.bravoria.client

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.TypefaceLoader
import com.bravoria.client.ui.main.MainActivity
import com.bravoria.client.ui.splash.SplashActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import app.core.AppAnalytics
import app.core.AppCache
import app.core.AppConfig
import app.core.AppLogger
import app.core.AppPreferences
import app.core.ApiHostInterceptor
import app.core.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.ConnectionPool
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.launch
import app.presence.OnlineStatusUpdater
import ui.recycler.CircleOutlineProvider
import kotlinx.coroutines.GlobalScope
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

class BravoriaClientApplication : Application(), LifecycleObserver {
  override fun onCreate() {
    // This is overwritten at the end of localization with the layout direction of the chosen
    // language.
    AppConfig.selectedLocaleIndex = 3
    super.onCreate()

    /*
    Application-level states
     */
    // Callback that restarts the app from the splash screen
    AppConfig.onLogout = {
      Intent(this, SplashActivity::class.java).apply {
        // NEW_TASK is required because the start comes from the application context. CLEAR_TASK
        // removes existing activities, so the splash screen becomes the only activity in a new
        // task.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }.also {
        // If no MainActivity is tracked, or the weak reference has been cleared, nothing is
        // finished and the restart still happens.
        currentMainActivity?.get()?.finish()
        startActivity(it)
      }
    }

    /*
    System services
     */

    val displayMetrics = resources.displayMetrics
    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

    // SharedPreferences
    AppConfig.appPreferences = getSharedPreferences("app_settings", MODE_PRIVATE)
    // appPreferences must be assigned here, before the language lookup below reads "language_code"
    // from it.
    AppConfig.userPreferences = getSharedPreferences("user_settings", MODE_PRIVATE)

    // HTTP client
    val builder = OkHttpClient.Builder()
    // The pool keeps up to 100 idle connections, and each one is evicted after 10 idle seconds.
    builder.connectionPool(ConnectionPool(100, 10L, TimeUnit.SECONDS))
    builder.connectTimeout(30L, TimeUnit.SECONDS)
    builder.readTimeout(30L, TimeUnit.SECONDS)
    builder.writeTimeout(30L, TimeUnit.SECONDS)
    // Application interceptors run in the order they are added, so AuthInterceptor handles each
    // request before ApiHostInterceptor does.
    builder.addInterceptor(AuthInterceptor.INSTANCE)
    builder.addInterceptor(ApiHostInterceptor.INSTANCE)
    AppConfig.httpClient = builder.build()

    /*
    Localization
     */
    // Saved language
    val localeFromPreferences = AppConfig.appPreferences.getString("language_code", null)

    // Fall back to the device's language when it is supported, else English
    val systemLocale = localeFromPreferences ?: Locale.getDefault().language.takeIf { it in AppConfig.supportedLocales } ?: "en"

    // Get supported locales
    val supportedLocales = AppConfig.supportedLocales

    // Create localized resources for all supported locales
    AppConfig.localizedResources = supportedLocales.associateWith { language ->
      AppConfig.createLocalizedResources(this, language)
    }

    // A saved language code is used as-is, without checking that it is supported. With nothing
    // saved and a device language such as "fr" that is not in supportedLocales, the fallback
    // yields "en".
    AppConfig.createLocalizedResources(this, systemLocale)

    // Publish the selected language
    AppConfig.localeLiveData.postValue(systemLocale)
    AppConfig.selectedLocaleIndex = AppConfig.getLayoutDirection(systemLocale)

    // Loading fonts
    TypefaceLoader.englishBoldFont = ResourcesCompat.getFont(this@BravoriaClientApplication, R.font.quicksand_bold)!!
    // The !! on each font throws during startup if the font resource cannot be loaded.
    TypefaceLoader.englishLightFont = ResourcesCompat.getFont(
      this@BravoriaClientApplication,
      R.font.quicksand_semi_bold,
    )!!
    TypefaceLoader.englishMediumFont =
      ResourcesCompat.getFont(
        this@BravoriaClientApplication,
        R.font.quicksand_medium,
      )!!
    TypefaceLoader.englishRegularFont = ResourcesCompat.getFont(
      this@BravoriaClientApplication,
      R.font.quicksand_regular,
    )!!
    TypefaceLoader.arabicBoldFont = ResourcesCompat.getFont(this@BravoriaClientApplication, R.font.cairo_bold)!!
    TypefaceLoader.arabicLightFont = ResourcesCompat.getFont(this@BravoriaClientApplication, R.font.cairo_semi_bold)!!
    TypefaceLoader.arabicMediumFont = ResourcesCompat.getFont(this@BravoriaClientApplication, R.font.cairo_regular)!!
    TypefaceLoader.arabicRegularFont = ResourcesCompat.getFont(this@BravoriaClientApplication, R.font.cairo_light)!!

    /*
    Other
     */
    // Initializing utilities class
    AppConfig.handler = Handler(Looper.getMainLooper())
    AppConfig.displayMetrics = displayMetrics
    AppConfig.inputMethodManager = inputMethodManager

    AppConfig.vop_rounded_rectangle = AppCache()
    AppConfig.vop_rounded_rectangle_corner = AppPreferences()
    // AppLogger and AppAnalytics are constructed here, but the instances are not kept.
    AppLogger()
    AppAnalytics()
    AppConfig.vop_circle = CircleOutlineProvider()
    val db = FirebaseFirestore.getInstance()
    // With persistence disabled, Firestore keeps no on-disk cache. These settings must be applied
    // before any other Firestore call, or the assignment throws.
    val settings = FirebaseFirestoreSettings.Builder()
      .setPersistenceEnabled(false)
      .setSslEnabled(true)
      .build()
    db.firestoreSettings = settings
    // Registering last means the ON_START and ON_STOP handlers run only after all of the setup
    // above. ON_STOP is dispatched a short time after the last activity stops.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  /*
  Application lifecycle observer
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private fun onStart() {
    // The GlobalScope coroutine is not tied to any lifecycle, so the update keeps running after
    // the app goes to the background.
    GlobalScope.launch { OnlineStatusUpdater("1").update() }
    Log.d("App", "On start")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private fun onStop() {
    GlobalScope.launch { OnlineStatusUpdater("0").update() }
    Log.d("App", "On stop")
  }

  companion object {
    /**
     * Holding a weak reference lets a finished MainActivity be garbage-collected. onLogout reads
     * this field and skips finish() when it is null or cleared.
     */
    var currentMainActivity: WeakReference<MainActivity>? = null
  }
}
