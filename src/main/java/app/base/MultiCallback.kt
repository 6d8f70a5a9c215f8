package app.base

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.JsonReader
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bravoria.client.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import app.core.AppConfig
import app.core.RequestHeaders
import event.model.ErrorListener
import app.network.NetworkCallback
import app.ui2.ProfileFragment

// One instance per callback; [mode] selects which behaviour the shared methods use.
class MultiCallback(val mode: Int) :
    OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, ErrorListener,
    InvokeCallbackListener, EventHandler, DispatchHandler, InterceptorFactory,
    HandlerResolver, ErrorNotifier, JsonReaderParser, TargetSdkProvider, DbFunction {

    override fun onError(t: Exception) {}

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The insets go back unconsumed so child views still receive them after they are
        // published.
        AppConfig.getLocaleChanges().value = insets
        return insets
    }

    override fun invokeCallback(param: Any) { (param as NetworkCallback).invoke() }

    override fun handleEvent(param: Any, event: EventContext) { val self = param as ProfileFragment }

    override fun dispatch(param1: Any, param2: Any) {
        (param1 as RequestDispatcher).dispatch(param2 as RequestEvent)
    }

    /**
     * Only mode 17 reads a map; every other mode reads a generic value.
     */
    override fun readJson(param: Any): Any? = when(mode) {
        17 -> JsonParsers.readMap(param as JsonReader)
        else -> JsonParsers.readValue(param as JsonReader)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val resources = RequestHeaders.getCurrentResources()
        // Positions beyond 2, or missing resources, leave an empty title rather than null.
        tab.text = (when (position) {
            0 -> resources?.getString(R.string.portfolio)
            1 -> resources?.getString(R.string.gigs)
            2 -> resources?.getString(R.string.reviews)
            else -> null
        }) ?: ""
        for (i in 0 until tab.view.childCount) {
            val view = tab.view.getChildAt(i)
            if (view is MaterialTextView) {
                val language = AppConfig.getLanguage()
                // Only "en", "tr" and "ar" are accepted; any other language makes tab setup throw.
                view.typeface = when (language) {
                    "en", "tr" -> TypefaceLoader.englishBoldFont
                    "ar" -> TypefaceLoader.arabicBoldFont
                    else -> throw IllegalStateException("TypefaceLoader.lightFont: Illegal locale $language")
                }
            }
        }
    }

    /**
     * Each mode yields a one-element array; modes outside 10–12 get logging.
     */
    override fun createInterceptors(): Any? = when(mode) {
        10 -> arrayOf(UrlInterceptor())
        11 -> arrayOf(ParamInterceptor(0))
        12 -> arrayOf(CacheInterceptor(0))
        else -> arrayOf(LoggingInterceptor())
    }

    override fun notifyError(param: Any) {
        (param as PlayerListener).onPlayerError(
            PlaybackError.createForUnexpected(PlaybackTimeoutException(1), 1003)
        )
    }

    override fun resolveHandlers(param1: Any, param2: Any): Any? =
        HandlerRegistry.resolve(this, param1 as Uri, param2)

    /**
     * Gives an empty string when the context has no application info.
     */
    override fun getTargetSdkVersion(param: Any): String = with(param as Context) {
        applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    /**
     * Mode 3 always throws and keeps the argument as the cause. Mode 4 advances the cursor and
     * yields null once rows run out. Other modes read column 0 at the current position without
     * moving, so the caller must position the cursor first.
     */
    override fun apply(param: Any): Any? = when(mode) {
        3 -> throw DatabaseTimeoutException("Timed out while trying to open db.", param as Throwable)
        4 -> {
            val data = param as Cursor;
            if (data.moveToNext()) {
                data.getLong(0)
            } else {
                null
            }
        }
        else -> (param as Cursor).getLong(0)
    }

    /**
     * These instances keep no state besides the mode, so they can be shared.
     */
    companion object {
        val modeZero = MultiCallback(0)
        val modeOne = MultiCallback(1)
        val modeTwo = MultiCallback(2)
        val modeFour = MultiCallback(4)
        val modeFive = MultiCallback(5)
        val modeSeven = MultiCallback(7)
        val modeEight = MultiCallback(8)
        val modeEleven = MultiCallback(11)
        val modeTwelve = MultiCallback(12)
        val modeThirteen = MultiCallback(13)
        val modeFourteen = MultiCallback(14)
        val modeSixteen = MultiCallback(16)
        val modeEighteen = MultiCallback(18)
        val modeTwenty = MultiCallback(20)
    }
}
