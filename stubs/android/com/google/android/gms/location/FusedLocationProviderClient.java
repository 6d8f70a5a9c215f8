// Stand-in for fused location's FusedLocationProviderClient: fixes come from android.location.LocationManager
// (last known location, and updates from its enabled providers), handed to LocationCallbacks on their Looper.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<LocationCallback, List<LocationListener>> ACTIVE = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (!hasPermission()) {
            return Tasks.forException(permissionError());
        }
        return Tasks.forResult(lastKnown(manager()));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (!hasPermission()) {
            return Tasks.forException(permissionError());
        }
        final LocationManager lm = manager();
        if (lm == null) {
            return Tasks.forException(new IllegalStateException("no location service"));
        }
        removeLocationUpdates(callback);
        final Looper target = looper != null ? looper : Looper.getMainLooper();
        List<LocationListener> listeners = new ArrayList<>();
        final int[] remaining = {request.getNumUpdates()};
        // The stub listens on every enabled provider except the passive one and ignores the
        // request's priority. The fused provider picks its sources by priority.
        for (String provider : lm.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (remaining[0] <= 0) {
                        return;
                    }
                    remaining[0]--;
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    if (remaining[0] == 0) {
                        removeLocationUpdates(callback);
                    }
                }

                @Override
                public void onProviderEnabled(String p) {
                    callback.onLocationAvailability(new LocationAvailability(true));
                }

                @Override
                public void onProviderDisabled(String p) {
                    callback.onLocationAvailability(new LocationAvailability(!lm.getProviders(true).isEmpty()));
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }
            };
            try {
                lm.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, target);
                listeners.add(listener);
            } catch (RuntimeException e) {
                // A provider that refuses is skipped; the others still report.
            }
        }
        synchronized (ACTIVE) {
            ACTIVE.put(callback, listeners);
        }
        // The stub hands the newest cached fix to the callback as its first result, and that fix
        // counts against the number of updates requested.
        final Location last = lastKnown(lm);
        new Handler(target).post(() -> {
            callback.onLocationAvailability(new LocationAvailability(last != null || !lm.getProviders(true).isEmpty()));
            if (last != null && remaining[0] > 0) {
                remaining[0]--;
                callback.onLocationResult(LocationResult.create(Collections.singletonList(last)));
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> listeners;
        synchronized (ACTIVE) {
            listeners = ACTIVE.remove(callback);
        }
        LocationManager lm = manager();
        if (listeners != null && lm != null) {
            for (LocationListener l : listeners) {
                lm.removeUpdates(l);
            }
        }
        return Tasks.forResult(null);
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix over all providers, or null. */
    private Location lastKnown(LocationManager lm) {
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getProviders(false)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (RuntimeException e) {
                // no fix from this provider
            }
        }
        return best;
    }

    private boolean hasPermission() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static SecurityException permissionError() {
        return new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
    }
}
