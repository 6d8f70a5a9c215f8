/*
 * Turns the map camera's target point into a one-line postal address and hands it to the picker
 * fragment. invokeSuspend builds a Geocoder from the fragment's context and asks for one result at
 * the target's latitude and longitude. It joins the first result's address line, locality, admin
 * area, postal code and country with spaces, leaving out null parts. When that text is built, a
 * LocationPickerTask posted with runOnUiThread shows it in the fragment's text view and stores it
 * with the target point. No suspension point exists, so each run finishes in one call.
 */
package app.chat.locationpicker;

import android.location.Address;
import android.location.Geocoder;



import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import androidx.fragment.app.Fragment;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bravoria.chat.ui.locationpicker.LocationPickerFragment$initAddressFinder$1$1", f = "LocationPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class AddressLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocationPickerFragment fragment;
    public final CameraPosition cameraPosition;

    public AddressLookupCoroutine(final LocationPickerFragment fragment, final CameraPosition cameraPosition, Continuation<? super AddressLookupCoroutine> continuation) {
        // 2 is the arity of the lambda, matching the two parameters of invoke.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.cameraPosition = cameraPosition;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Each call builds a fresh instance with the given continuation and runs invokeSuspend at once. The
        // captured fragment and camera position are shared, but no other state carries over.
        final AddressLookupCoroutine coroutine = new AddressLookupCoroutine(fragment, cameraPosition, (Continuation) second);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create ignores obj and returns a new instance bound to the continuation without running
        // it; invoke, by contrast, also runs it.
        return (Continuation<Unit>) (Continuation) new AddressLookupCoroutine(fragment, cameraPosition, (Continuation) continuation);
    }
    @Override
    public final Object invokeSuspend(Object value) {
        String str;
        // Rethrows if value holds a failed Result, so an error resumed into this coroutine
        // surfaces before any lookup starts.
        ResultKt.throwOnFailure(value);

        final Fragment context = this.fragment;
        final LatLng latLng = this.cameraPosition.target;
        Intrinsics.checkNotNullExpressionValue(latLng, "cameraPosition.target");
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // Look up an address for the camera's target coordinates
        final Geocoder geocoder = new Geocoder(context.requireContext(), Locale.getDefault());
        // str stays null unless the lookup and the string building both complete; a null str at
        // the end means no UI update.
        str = null;
        try {
            final List<Address> addresses = geocoder.getFromLocation(
                    latLng.latitude, latLng.longitude, 1);
            // An empty result list makes get(0) throw IndexOutOfBoundsException, which the catch
            // below swallows, as it does an IOException from the lookup.
            final String address = addresses.get(0).getAddressLine(0);
            final String locality = addresses.get(0).getLocality();
            final String adminArea = addresses.get(0).getAdminArea();
            final String postalCode = addresses.get(0).getPostalCode();
            final String countryName = addresses.get(0).getCountryName();
            // Each part after the address line gets one leading space. Example: a null address
            // line, locality "Lyon" and country "France" give " Lyon France"; all five null give
            // an empty string, which still reaches the UI.
            String str2 = "";
            if (address != null) {
                str2 = Intrinsics.stringPlus(str2, address);
            }
            if (locality != null) {
                str2 = str2 + ' ' + locality;
            }
            if (adminArea != null) {
                str2 = str2 + ' ' + adminArea;
            }
            if (postalCode != null) {
                str2 = str2 + ' ' + postalCode;
            }
            if (countryName != null) {
                str2 = str2 + ' ' + countryName;
            }
            str = str2;
        } catch (IOException | IndexOutOfBoundsException ignored) {}
        if (str != null) {
            final LocationPickerFragment fragment = this.fragment;
            final CameraPosition cameraPosition = this.cameraPosition;
            // The view update and the field writes happen inside LocationPickerTask, so they run
            // on the activity's UI thread rather than on the thread running this coroutine.
            fragment.requireActivity().runOnUiThread(new LocationPickerTask(fragment, str, cameraPosition));
        }
        return Unit.INSTANCE;
    }
}
