/*
 * Applies localized texts and fonts to the forgot-password screen for a language code. setUp
 * registers this object on AppConfig.localeLiveData, and each new value reaches onChanged.
 * onChanged loads resources for that code and labels the title, subtitle, e-mail label, input hint
 * and send button. It also sets the root's layout direction from the localized configuration.
 */
package app.delegate

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.base.TypefaceLoader
import app.core.AppConfig
import app.forgotpassword.ForgotPasswordFragment
import com.bravoria.client.R

/**
 * Labels the forgot-password screen in the current app language, again on every language change.
 */
class ScreenDelegate(private val fragment: ForgotPasswordFragment) : Observer<String?> {

    /**
     * Call only while the fragment has a view, since viewLifecycleOwner throws outside that span.
     * Tying the observer to the view's lifecycle stops updates once the view is destroyed.
     */
    fun setUp() {
        AppConfig.localeLiveData.observe(fragment.viewLifecycleOwner, this)
    }

    override fun onChanged(value: String?) {
        // A null value falls back to English resources and fonts.
        val locale = value ?: "en"
        val resources = AppConfig.getLocalizedResources(locale)
        // The binding's variant 3 holds: titleView = the e-mail label, subtitleView = the subtitle,
        // footerView = the title.
        val binding = fragment.getBinding()
        (binding.footerView as TextView).apply {
            text = resources.getString(R.string.title_forgot_password)
            typeface = TypefaceLoader.getLabelFont(locale)
        }
        (binding.subtitleView as TextView).apply {
            text = resources.getString(R.string.forgot_password_subtitle)
            typeface = TypefaceLoader.getLightFont(locale)
        }
        (binding.titleView as TextView).apply {
            text = resources.getString(R.string.email_address)
            typeface = TypefaceLoader.getMediumFont(locale)
        }
        (binding.inputField as EditText).apply {
            hint = resources.getString(R.string.email_address)
            typeface = TypefaceLoader.getLightFont(locale)
        }
        (binding.button as Button).apply {
            text = resources.getString(R.string.btn_send)
            typeface = TypefaceLoader.getLabelFont(locale)
        }
        // Takes its direction from the localized configuration, so a right-to-left language
        // mirrors the whole screen and switching back restores left-to-right.
        binding.getRoot().layoutDirection = resources.configuration.layoutDirection
    }
}
