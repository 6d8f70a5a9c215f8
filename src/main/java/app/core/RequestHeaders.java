/*
 * Small helpers over AppConfig state: one looks up Resources for the current locale code, and the
 * other adds the JSON Accept header that AuthInterceptor puts on each request.
 */
package app.core;

import android.content.res.Resources;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class RequestHeaders {

    public static final Resources getCurrentResources() {
        AppConfig appConfig = AppConfig.INSTANCE;
        Map<String, ? extends Resources> localized = AppConfig.localizedResources;
        if (localized == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localizedResources");
            throw null;
        }
        // Unlike getCurrentLocaleCode, there is no "en" fallback; the LiveData value, possibly
        // null, is used as the key as it stands.
        return localized.get(AppConfig.localeLiveData.getValue());
    }

    public static final Request.Builder addJsonAcceptHeader(Request.Builder builder) {
        // addHeader appends rather than replaces, so a request that already carries an Accept
        // header ends up with two.
        builder.addHeader("Accept", "application/json");
        return builder;
    }
}
