package app.chat.locationpicker;

import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import com.bravoria.chat.utils.OnK4LVideoListener;

/**
 * One Runnable shared by unrelated jobs. The constructor used fixes kind, and run() casts first,
 * second and third back to that constructor's parameter types. Adding a job needs a new kind
 * value, a constructor setting it and a matching case.
 */
public final class LocationPickerTask implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The constructors set only 0 and 9. Any other value makes run() do nothing, as there is no
     * default case.
     */
    public final int kind;

    public LocationPickerTask(final LocationPickerFragment fragment, final String addressWithContext, final CameraPosition cameraPosition) {
        kind = 0;
        this.first = fragment;
        this.second = addressWithContext;
        this.third = cameraPosition;
    }

    @Override
    public void run() {
        switch (kind) {
            // Posted to the UI thread by AddressLookupCoroutine. It shows the found address and
            // records it with the camera target for the save action.
            case 0: {
                final LocationPickerFragment fragment = (LocationPickerFragment) this.first;
                final String addressWithContext = (String) this.second;
                final CameraPosition cameraPosition = (CameraPosition) this.third;
                ((TextView) fragment.getBinding().textView).setText(addressWithContext);

                // Name and coordinates are set from the same lookup, keeping the shown address and
                // the saved point in step.
                fragment.locationName = addressWithContext;
                fragment.selectedLatLng = cameraPosition.target;
                break;
            }
            case 9: {
                final OnK4LVideoListener callback = (OnK4LVideoListener) this.first;
                final BooleanRef succeeded = (BooleanRef) this.second;
                final File outputTrimmedVideoFile = (File) this.third;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(succeeded, "$succeeded");
                Intrinsics.checkNotNullParameter(outputTrimmedVideoFile, "$outputTrimmedVideoFile");
                final Uri uri;
                // The callback always receives a value. It gets the output path as a Uri when
                // succeeded.element is true, otherwise null. A path like /out/a.mp4 gives a Uri with
                // that path and no scheme.
                if (succeeded.element) {
                    uri = Uri.parse(outputTrimmedVideoFile.getAbsolutePath());
                } else {
                    uri = null;
                }
                callback.getResult(uri);
            }
        }
    }

    public LocationPickerTask(final OnK4LVideoListener callback, final BooleanRef succeeded, final File outputTrimmedVideoFile) {
        kind = 9;
        this.first = callback;
        this.second = succeeded;
        this.third = outputTrimmedVideoFile;
    }
}
