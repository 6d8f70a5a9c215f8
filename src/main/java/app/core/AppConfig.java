/*
 * Process-wide static holder for app services and UI state: preference stores, the OkHttp client,
 * display metrics, outline providers, per-locale Resources and LiveData for window insets and the
 * current locale code. Most reference fields start null and are assigned from outside during
 * startup. Each getter returns its field or throws UninitializedPropertyAccessException, so none
 * of them may be called before that assignment. Locale handling runs through three parallel sets
 * of the codes "en", "ar" and "tr": supportedLocales, the localizedResources map keyed by code,
 * and the direction mappers, which all reject any other code. AuthInterceptor and the terms screen
 * read localeLiveData and fall back to "en" while it has no value.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class AppConfig {

    /**
     * These are the same three codes that the switch statements below accept. A code added here
     * also needs a case in getLocalizedResources, getLayoutDirection and getTextDirection, or
     * those methods throw IllegalStateException for it.
     */
    public static final List<String> supportedLocales =
        CollectionsKt.listOf("en", "ar", "tr");

    public static final MutableLiveData<WindowInsetsCompat> windowInsets = new MutableLiveData<>();
    /**
     * This starts with no value, so readers such as getCurrentLocaleCode see null and substitute
     * "en" until a code is set.
     */
    public static final MutableLiveData<String> localeLiveData = new MutableLiveData<>();

    /**
     * Keyed by locale code. It must be assigned before getLocalizedResources or
     * RequestHeaders.getCurrentResources runs, because both throw while it is null.
     */
    public static Map<String, ? extends Resources> localizedResources;
    /**
     * Only initialised here, to English; nothing in this class updates it when localeLiveData
     * changes.
     */
    public static Locale locale = Locale.forLanguageTag("en");

    public static final AppConfig INSTANCE = new AppConfig();
    public static SharedPreferences appPreferences;
    public static ViewOutlineProvider vop_rounded_rectangle;
    public static ViewOutlineProvider vop_rounded_rectangle_corner;
    public static ViewOutlineProvider vop_circle;

    public static OkHttpClient httpClient;
    public static DisplayMetrics displayMetrics;
    public static InputMethodManager inputMethodManager;
    public static Handler handler;
    public static SharedPreferences userPreferences;
    public static Function0<Unit> onLogout;
    public static int statusBarHeight;
    public static int selectedLocaleIndex;
    public static int pendingCount = -1;

    /**
     * The three cases are identical lookups, so the switch serves only to reject other codes. A
     * null or unknown code throws IllegalStateException. An unassigned map throws
     * UninitializedPropertyAccessException. A listed code missing from the map fails checkNotNull
     * with NullPointerException. For example, "ar" returns localizedResources.get("ar"), while
     * "fr" throws "Unregistered locale: fr".
     */
    public static final Resources getLocalizedResources(String s) {
        if (s != null) {
            switch (s) {
                case "en":
                    Map<String, ? extends Resources> resources = localizedResources;
                    if (resources == null) {
                        // The Kotlin helper always throws, so the throw null after it is never
                        // reached; the same pattern ends every getter below.
                        Intrinsics.throwUninitializedPropertyAccessException("localizedResources");
                        throw null;
                    }
                    Resources res = resources.get(s);
                    Intrinsics.checkNotNull(res);
                    return res;
                case "ar":
                    Map<String, ? extends Resources> resources2 = localizedResources;
                    if (resources2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localizedResources");
                        throw null;
                    }
                    Resources res2 = resources2.get(s);
                    Intrinsics.checkNotNull(res2);
                    return res2;
                case "tr":
                    Map<String, ? extends Resources> resources3 = localizedResources;
                    if (resources3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localizedResources");
                        throw null;
                    }
                    Resources res3 = resources3.get(s);
                    Intrinsics.checkNotNull(res3);
                    return res3;
            }
        }
        throw new IllegalStateException("Unregistered locale: " + s);
    }

    /**
     * Builds a Resources for the given language tag. The context's own configuration takes that
     * locale too: the application's start calls this once more for the start language.
     */
    public static final Resources createLocalizedResources(Context context, String str) {
        Locale loc = Locale.forLanguageTag(str);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(loc);
        // The layout direction is derived from the locale, so "ar" yields right-to-left while "en"
        // and "tr" yield left-to-right, matching getLayoutDirection below.
        config.setLayoutDirection(loc);

        // The configuration context resolves locale-qualified strings and layouts for loc, and its
        // Resources are what the caller receives.
        return context
            .createConfigurationContext(config)
            .getResources();
    }

    /**
     * Like the other getters below, this returns the field or throws
     * UninitializedPropertyAccessException naming it. A missing startup assignment therefore
     * surfaces at first use instead of as a NullPointerException later.
     */
    public static final SharedPreferences getAppPreferences() {
        SharedPreferences preferences = appPreferences;
        if (preferences != null) {
            return preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        throw null;
    }

    public static final String getCurrentLocaleCode() {
        String code = localeLiveData.getValue();
        // Null means no locale has been set yet, and it becomes "en", the same default the
        // interceptor and the terms screen apply.
        return code != null ? code : "en";
    }

    public static final DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = displayMetrics;
        if (metrics != null) {
            return metrics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("displayMetrics");
        throw null;
    }

    public static final OkHttpClient getHttpClient() {
        OkHttpClient client = httpClient;
        if (client != null) {
            return client;
        }
        Intrinsics.throwUninitializedPropertyAccessException("http");
        throw null;
    }

    /**
     * Maps a locale code to its layout direction; "tr" is left-to-right like "en". Null or unknown
     * codes throw IllegalStateException.
     */
    public static final int getLayoutDirection(String s) {
        if (s != null) {
            switch (s) {
                case "en": return View.LAYOUT_DIRECTION_LTR;
                case "ar": return View.LAYOUT_DIRECTION_RTL;
                case "tr": return View.LAYOUT_DIRECTION_LTR;
            }
        }
        throw new IllegalStateException("Illegal locale: " + s);
    }

    /**
     * The same mapping to text directions. There is no null check here, so a null code fails in the
     * switch with NullPointerException instead of IllegalStateException.
     */
    public static final int getTextDirection(String str) {
        switch (str) {
            case "en": return View.TEXT_DIRECTION_LTR;
            case "ar": return View.TEXT_DIRECTION_RTL;
            case "tr": return View.TEXT_DIRECTION_LTR;
            default:
                throw new IllegalStateException("Illegal locale: " + str);
        }
    }

    public static final SharedPreferences getUserPreferences() {
        SharedPreferences prefs = userPreferences;
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
        throw null;
    }

    public static final ViewOutlineProvider getVopCircle() {
        ViewOutlineProvider provider = vop_circle;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vop_circle");
        throw null;
    }

    public static final ViewOutlineProvider getVopRoundedRectangle() {
        ViewOutlineProvider provider = vop_rounded_rectangle;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vop_rounded_rectangle");
        throw null;
    }

    public static final ViewOutlineProvider getVopRoundedRectangleCorner() {
        ViewOutlineProvider provider = vop_rounded_rectangle_corner;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vop_rounded_rectangle_corner");
        throw null;
    }
}
