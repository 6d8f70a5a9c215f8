/*
 * Combines several listener roles in one class. It stores window insets in AppConfig, gives titles
 * and fonts to the tabs of a TabLayoutMediator, and passes invokeCallback on to a NetworkCallback.
 * The companion holds ready-made shared instances for a fixed set of mode values.
 */
package app.base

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

// One instance per callback; [mode] selects which behaviour the shared methods use.
class MultiCallback(val mode: Int) :
    OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, ErrorListener,
    InvokeCallbackListener {

    override fun onError(t: Exception) {}

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The insets are published for other code to read and returned unchanged, so child views
        // still receive them.
        AppConfig.windowInsets.value = insets
        return insets
    }

    /**
     * The cast throws ClassCastException for any param that is not a NetworkCallback.
     */
    override fun invokeCallback(param: Any) { (param as NetworkCallback).invoke() }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val resources = RequestHeaders.getCurrentResources()
        // Positions 0 to 2 get fixed titles; any other position, or a null Resources, leaves the
        // tab with an empty string.
        tab.text = (when (position) {
            0 -> resources?.getString(R.string.portfolio)
            1 -> resources?.getString(R.string.gigs)
            2 -> resources?.getString(R.string.reviews)
            else -> null
        }) ?: ""
        // Only MaterialTextView children get the bold face; other child views are left as they
        // are.
        for (i in 0 until tab.view.childCount) {
            val view = tab.view.getChildAt(i)
            if (view is MaterialTextView) {
                val language = AppConfig.getCurrentLocaleCode()
                // Only the "en", "tr" and "ar" locale codes are handled. Any other code throws
                // while the tab is being set up.
                view.typeface = when (language) {
                    "en", "tr" -> TypefaceLoader.englishBoldFont
                    "ar" -> TypefaceLoader.arabicBoldFont
                    else -> throw IllegalStateException("TypefaceLoader.lightFont: Illegal locale $language")
                }
            }
        }
    }

    companion object {
        val modeZero = MultiCallback(0)
        @JvmField val modeOne = MultiCallback(1)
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
