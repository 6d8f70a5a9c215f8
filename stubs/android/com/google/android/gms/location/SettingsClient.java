// Stand-in for fused location's SettingsClient: checks that the device's location is switched on; when it is
// off the Task fails with a ResolvableApiException whose resolution opens the system location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Only asks whether location is on with at least one provider, and ignores the request's
     * location requests, whereas the real client checks the device settings against what each
     * request needs.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = false;
        boolean network = false;
        boolean enabled = false;
        if (lm != null) {
            gps = safeEnabled(lm, LocationManager.GPS_PROVIDER);
            network = safeEnabled(lm, LocationManager.NETWORK_PROVIDER);
            boolean fused = safeEnabled(lm, LocationManager.FUSED_PROVIDER);
            enabled = lm.isLocationEnabled() && (gps || network || fused);
        }
        if (enabled) {
            return Tasks.forResult(new LocationSettingsResponse(gps, network));
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(RESOLUTION_REQUIRED, "RESOLUTION_REQUIRED", resolution)));
    }

    private static boolean safeEnabled(LocationManager lm, String provider) {
        try {
            return lm.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
