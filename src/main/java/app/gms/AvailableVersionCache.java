/*
 * Caches Play services availability results per minimum APK version in versionCache, so
 * getAvailableVersion asks the helper only when no cached entry settles the answer. Entries are
 * never removed, and each answer computed is stored under its version.
 */
package app.gms;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.Objects;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class AvailableVersionCache {
    public final SparseIntArray versionCache = new SparseIntArray();
    public GoogleApiAvailabilityLight helper;

    public AvailableVersionCache(GoogleApiAvailabilityLight helper) {
        this.helper = Objects.requireNonNull(helper, "null reference");
    }

    /**
     * Returns 0 when clientSettings.requiresGooglePlayServices() is false; otherwise the cached or looked-up value for
     * version f().
     */
    public final int getAvailableVersion(Context context, com.google.android.gms.common.api.Api.Client clientSettings) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(clientSettings, "null reference");
        int i = 0;
        if (!clientSettings.requiresGooglePlayServices()) {
            return 0;
        }
        int f = clientSettings.getMinApkVersion();
        // SparseIntArray returns the default -1 for a missing key, so -1 means "not cached yet".
        int i2 = this.versionCache.get(f, -1);
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        // A higher version already cached as available (0) makes this one available too.
        while (true) {
            if (i3 >= this.versionCache.size()) {
                // Reached only when no higher version is cached as available, so i becomes i2,
                // which is -1 here.
                i = i2;
                break;
            }
            int keyAt = this.versionCache.keyAt(i3);
            if (keyAt > f && this.versionCache.get(keyAt) == 0) {
                break;
            }
            i3++;
        }
        // Example: the cache holds {12000000: 0} and f is 11000000, so the loop breaks with i
        // still 0 and the helper is skipped; with an empty cache i is -1 and the helper is asked.
        if (i == -1) {
            i = this.helper.isGooglePlayServicesAvailable(context, f);
        }
        this.versionCache.put(f, i);
        return i;
    }

}
