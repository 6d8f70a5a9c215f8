/*
 * Acts as a Play services OnSuccessListener whose action depends on which constructor set kind.
 * Kind 0 forwards the result to a wrapped listener. Kind 1 turns on the device-location layer of a
 * LocationPickerFragment's map and starts fused location updates for it. Any other kind does
 * nothing.
 */
package api;

import android.app.Activity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.tasks.OnSuccessListener;

import app.chat.locationpicker.LocationPickerFragment;

/** Success listener whose behaviour is chosen by {@code kind}. */
public final class ForwardingSuccessListener implements OnSuccessListener {
    public final int kind;
    /**
     * Holds either an OnSuccessListener or a LocationPickerFragment, and is cast back according to
     * kind.
     */
    public final Object target;

    public ForwardingSuccessListener(LocationPickerFragment locationPickerFragment) {
        this.kind = 1;
        this.target = locationPickerFragment;
    }

    public ForwardingSuccessListener(OnSuccessListener onSuccessListener) {
        this.kind = 0;
        this.target = onSuccessListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        UiSettings uiSettings;
        switch (this.kind) {
            case 0:
                OnSuccessListener onSuccessListener = (OnSuccessListener) this.target;
                // This cast only passes for null, because Void has no instances; any other result
                // throws ClassCastException.
                Void voidR = (Void) obj;
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess(voidR);
                    return;
                }
                return;
            case 1:
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) this.target;
                GoogleMap googleMap3 = locationPickerFragment.map;
                // When the map is null, both map steps are skipped, but location updates are still
                // requested below.
                if (googleMap3 != null) {
                    googleMap3.setMyLocationEnabled(true);
                }
                GoogleMap googleMap4 = locationPickerFragment.map;
                if (!(googleMap4 == null || (uiSettings = googleMap4.getUiSettings()) == null)) {
                    uiSettings.setMyLocationButtonEnabled(true);
                }
                // requireActivity throws IllegalStateException if the fragment is detached.
                // Updates go to the fragment's locationCallback on the activity's main looper.
                LocationServices.getFusedLocationProviderClient((Activity) locationPickerFragment.requireActivity()).requestLocationUpdates(locationPickerFragment.locationRequest, locationPickerFragment.locationCallback, locationPickerFragment.requireActivity().getMainLooper());
                return;
            default:
                // Kind 2 (Firestore call credentials, a gRPC metadata applier) is library code
                // that no served package offers, so it is taken out.
                return;
        }
    }
}
