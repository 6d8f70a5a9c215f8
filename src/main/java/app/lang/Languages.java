/*
 * Builds the fixed list of three selectable languages, English, Arabic and Turkish, with ids 1 to
 * 3. Each label comes from the current resources, and each entry is flagged by comparing its code
 * with the locale held in AppConfig.localeLiveData.
 */
package app.lang;

import android.content.res.Resources;

import app.core.AppConfig;
import app.core.RequestHeaders;
import app.model.Language;

import com.bravoria.client.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class Languages {

    public static final ArrayList<Language> getLanguages() {
        Resources englishResources = RequestHeaders.getCurrentResources();
        String english;
        // Falls back to an empty label when no resources are available; the Arabic and Turkish
        // entries repeat the same fallback.
        if (englishResources == null || (english = englishResources.getString(R.string.lang_english)) == null) {
            english = "";
        }
        // The comparison is case-sensitive: a locale of "en" flags only this entry in the last
        // constructor argument, while "EN" or a null locale flags none.
        Language englishLanguage = new Language(1, "en", english, null, kotlin.text.StringsKt.equals(AppConfig.localeLiveData.getValue(), "en", false));
        Resources arabicResources = RequestHeaders.getCurrentResources();
        String arabic;
        if (arabicResources == null || (arabic = arabicResources.getString(R.string.lang_arabic)) == null) {
            arabic = "";
        }
        Language arabicLanguage = new Language(2, "ar", arabic, null, kotlin.text.StringsKt.equals(AppConfig.localeLiveData.getValue(), "ar", false));
        Resources turkishResources = RequestHeaders.getCurrentResources();
        String turkish;
        if (turkishResources == null || (turkish = turkishResources.getString(R.string.lang_turkish)) == null) {
            turkish = "";
        }
        Language turkishLanguage = new Language(3, "tr", turkish, null, kotlin.text.StringsKt.equals(AppConfig.localeLiveData.getValue(), "tr", false));
        return CollectionsKt.arrayListOf(englishLanguage, arabicLanguage, turkishLanguage);
    }
}
