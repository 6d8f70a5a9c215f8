package app.chat.locationpicker;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

/**
 * Save action of the location picker. It passes the chosen point on under the "location" key, then
 * calls getParentFragmentManager().popBackStack().
 */
public final class LocationSaveHandler extends Lambda implements Function1 {

    public final LocationPickerFragment fragment;

    public LocationSaveHandler(final LocationPickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        final LatLng selectedLatLng = fragment.selectedLatLng;

        // With no point chosen, the click does nothing and nothing is sent.
        if (selectedLatLng != null) {
            // Pass the picked coordinates and place name on under the "location" key
            final Pair[] result = new Pair[] {
                    new Pair<>("latitude", String.valueOf(selectedLatLng == null ? null : Double.valueOf(selectedLatLng.latitude))),
                    new Pair<>("longitude", String.valueOf(
                            fragment.selectedLatLng != null ? Double.valueOf(fragment.selectedLatLng.longitude) : null)),
                    new Pair<>("location_name", fragment.locationName)
            };
            // Coordinates are sent as strings, e.g. 12.5 becomes "12.5". The name is passed as it
            // stands.
            FragmentKt.setFragmentResult(fragment, "location", BundleKt.bundleOf(result));
            fragment.getParentFragmentManager().popBackStack();
        }
        return Unit.INSTANCE;
    }
}
