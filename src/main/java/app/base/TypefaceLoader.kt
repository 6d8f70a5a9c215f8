package app.base

import android.graphics.Typeface

/**
 * The app's fonts, loaded once by BravoriaClientApplication. "en" and "tr" use the English
 * (Quicksand) fonts, "ar" the Arabic (Cairo) fonts; a null locale counts as "en".
 */
object TypefaceLoader {
    lateinit var englishBoldFont: Typeface
    lateinit var englishMediumFont: Typeface
    lateinit var englishRegularFont: Typeface
    lateinit var arabicBoldFont: Typeface
    lateinit var arabicMediumFont: Typeface
    lateinit var arabicRegularFont: Typeface

    // The light fonts are loaded from the semi-bold files, so both names hold the same font.
    lateinit var englishSemiBoldFont: Typeface
    lateinit var arabicSemiBoldFont: Typeface

    var englishLightFont: Typeface
        get() = englishSemiBoldFont
        set(value) { englishSemiBoldFont = value }

    var arabicLightFont: Typeface
        get() = arabicSemiBoldFont
        set(value) { arabicSemiBoldFont = value }

    @JvmStatic
    fun getLightFont(locale: String?): Typeface = when (locale ?: "en") {
        "en", "tr" -> englishLightFont
        "ar" -> arabicLightFont
        else -> throw IllegalStateException("TypefaceLoader.lightFont: Illegal locale $locale")
    }

    @JvmStatic
    fun getMediumFont(locale: String?): Typeface = when (locale ?: "en") {
        "en", "tr" -> englishMediumFont
        "ar" -> arabicMediumFont
        else -> throw IllegalStateException("TypefaceLoader.mediumFont: Illegal locale $locale")
    }

    @JvmStatic
    fun getRegularFont(locale: String?): Typeface = when (locale ?: "en") {
        "en", "tr" -> englishRegularFont
        "ar" -> arabicRegularFont
        else -> throw IllegalStateException("TypefaceLoader.regularFont: Illegal locale $locale")
    }

    /** Field labels use the bold font. */
    @JvmStatic
    fun getLabelFont(locale: String?): Typeface = when (locale ?: "en") {
        "en", "tr" -> englishBoldFont
        "ar" -> arabicBoldFont
        else -> throw IllegalStateException("TypefaceLoader.boldFont: Illegal locale $locale")
    }

    /** Error texts use the regular font. */
    @JvmStatic
    fun getErrorFont(locale: String?): Typeface = getRegularFont(locale)
}
