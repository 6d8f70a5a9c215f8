package app.chat.locationpicker;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * When the map stops moving, looks up the address of the point under the centre pin
 * (AddressLookupCoroutine, off the main thread); the picker then shows it and keeps the point.
 */
public final class CameraIdleLookup implements GoogleMap.OnCameraIdleListener {
    public final LocationPickerFragment fragment;

    public CameraIdleLookup(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraIdle() {
        GoogleMap map = fragment.map;
        if (map == null) {
            return;
        }
        CameraPosition position = map.getCameraPosition();
        if (position == null) {
            return;
        }
        BuildersKt.launch(fragment.coroutineScope3, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new AddressLookupCoroutine(fragment, position, null));
    }
}
