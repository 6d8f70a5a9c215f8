/*
 * Shows a Google map with a fixed centre pin and a pick button, inside a fragment that passes its
 * lifecycle events on to the embedded MapView. onCreateView binds the layout and requests the map
 * asynchronously. onMapReady stores the map and, if either location permission is held, turns on
 * the my-location layer and a camera-idle listener. The permission flow runs in a main-thread
 * coroutine started from onViewCreated. A granted permission or a successful activity result
 * checks the device's location settings against locationRequest and re-enables the location layer.
 * binding must be set by onCreateView before any other lifecycle method reads it, and map stays
 * null until onMapReady.
 */
package app.chat.locationpicker;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.ForwardingFailureListener;
import api.ForwardingSuccessListener;

import app.auth.ScreenUiBinder;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui2.ViewClickExtensionsKt;


import com.bravoria.client.R;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import databinding.BannerItemBinding;

import androidx.viewbinding.ViewBindings;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;



import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LocationPickerFragment extends BaseFragment implements OnMapReadyCallback {
    public static final int INITIAL_VALUE = 0;
    /**
     * Main-dispatcher scope in which onViewCreated launches the location permission coroutine.
     */
    public final CoroutineScope coroutineScope3;
    public String locationName;
    /**
     * Built with this fragment in the constructor; its register method is called from
     * onViewCreated.
     */
    public final ScreenUiBinder viewLifecycleTracker;
    /**
     * Set once in onCreateView and read through getBinding, which throws if it is still unset.
     */
    public BannerItemBinding binding;
    public LatLng selectedLatLng;
    /**
     * Null until onMapReady runs; enableMyLocation and the location callback check it and do
     * nothing while it is null.
     */
    public GoogleMap map;
    public final LocationRequest locationRequest;
    public final LocationCallback locationCallback;

    public LocationPickerFragment() {
        viewLifecycleTracker = new ScreenUiBinder(this);
        coroutineScope3 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

        // Moves the camera to the newest fix in each result it receives; availability changes are
        // ignored.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;

                Location lastLocation = null;
                // The newest fix is the last element of the result's list. With three fixes, size
                // is 3 and index 2 is taken; an empty list leaves lastLocation null, so the
                // callback returns.
                int size = locationResult.getLocations().size();
                if (size != 0) {
                    List<Location> locations = locationResult.getLocations();
                    lastLocation = locations.get(size - 1);
                }

                if (lastLocation == null) return;

                GoogleMap currentMap = map;
                // Fixes that arrive before the map is ready are dropped, not queued.
                if (currentMap == null) return;

                LatLng currentLatLng = new LatLng(
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude()
                );

                // Move the camera to the latest location fix
                CameraPosition cameraPosition = new CameraPosition(
                        currentLatLng,
                        16f,
                        0f,
                        0f
                );

                // The position uses zoom 16 with tilt and bearing 0, and moveCamera jumps there
                // without animation.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                currentMap.moveCamera(cameraUpdate);
            }
        };


        // 1 s interval, 0.5 s fastest interval, 1 m displacement, high accuracy
        LocationRequest request = LocationRequest.create();
        request.setInterval(1000L);
        request.setFastestInterval(500L);
        request.setSmallestDisplacement(1f);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Kept final, so checkLocationSettings describes the same request on every call.
        locationRequest = request;
    }

    /**
     * Each step checks map, so a call before onMapReady has no effect. It is called from
     * onMapReady after its permission check, from onRequestPermissionsResult after a grant, and
     * from onActivityResult on RESULT_OK.
     */
    public final void enableMyLocation() {
        GoogleMap currentMap = map;

        if (currentMap != null) {
            currentMap.setMyLocationEnabled(true);
        }

        if (currentMap != null) {
            UiSettings settings = currentMap.getUiSettings();
            if (settings != null) {
                settings.setMyLocationButtonEnabled(true);
            }
        }

        if (currentMap != null) {
            // Each call installs a new CameraIdleLookup bound to this fragment, replacing any
            // earlier listener.
            currentMap.setOnCameraIdleListener(new CameraIdleLookup(this));
        }
    }

    /**
     * Asks Play services whether the device settings satisfy locationRequest. The outcome goes to
     * the forwarding listeners rather than being returned. requireActivity throws if the fragment
     * is not attached.
     */
    public final void checkLocationSettings() {

        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest req = locationRequest;
        if (req != null) {
            requests.add(req);
        }

        FragmentActivity activity = requireActivity();

        SettingsClient client = LocationServices.getSettingsClient(activity);

        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

        Task task = client.checkLocationSettings(settingsRequest);
        Intrinsics.checkNotNullExpressionValue(task, "client.checkLocationSettings(builder.build())");

        ForwardingSuccessListener forwardingSuccess = new ForwardingSuccessListener(this);
        Task taskImpl = task;
        // Both listeners run on the main thread, so they may touch views.
        Executor executor = TaskExecutors.MAIN_THREAD;
        taskImpl.addOnSuccessListener(executor, forwardingSuccess);
        taskImpl.addOnFailureListener(executor, new ForwardingFailureListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflated without a parent. The root is cast to ConstraintLayout below, so the layout's
        // root must be one.
        View view = layoutInflater.inflate(R.layout.fragment_location_picker, null, false);

        // viewId is updated before each lookup, so a missing view is named in the exception below;
        // for example, a missing location_tv leaves viewId at R.id.location_tv.
        int viewId = R.id.btn_pick;
        TextView btnPick = (TextView) ViewBindings.findChildViewById(view, R.id.btn_pick);
        if (btnPick != null) {

            viewId = R.id.location_tv;
            TextView location_tv = (TextView) ViewBindings.findChildViewById(view, R.id.location_tv);
            if (location_tv != null) {

                viewId = R.id.mapView;
                MapView mapViewChild = (MapView) ViewBindings.findChildViewById(view, R.id.mapView);

                if (mapViewChild != null) {

                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    BannerItemBinding binding = new BannerItemBinding(
                            constraintLayout,
                            btnPick,
                            location_tv,
                            mapViewChild
                    );

                    Intrinsics.checkNotNullParameter(binding, "<set-?>");
                    this.binding = binding;

                    MapView mapView = (MapView) getBinding().mapView;
                    Objects.requireNonNull(mapView);
                    // The thread policy permits all operations only while MapView.onCreate runs.
                    // The finally block restores the previous policy even if onCreate throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
                    try {
                        mapView.onCreate(bundle);
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }

                    MapView mapView1 = (MapView) getBinding().mapView;
                    Objects.requireNonNull(mapView1);
                    // The callback runs once the map is ready.
                    mapView1.getMapAsync(this);

                    ConstraintLayout root = getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                    return root;
                }
            }
        }

        // Reached only when one of the three required child views is absent.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Forwards this lifecycle event to the MapView.
     */
    @Override
    public void onDestroyView() {
        // Here super runs before the MapView is destroyed, whereas onResume forwards to the
        // MapView before calling super.
        super.onDestroyView();
        ((MapView) getBinding().mapView).onDestroy();
    }

    /**
     * Forwards this lifecycle event to the MapView.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((MapView) getBinding().mapView).onPause();
    }

    @Override
    public void onResume() {
        ((MapView) getBinding().mapView).onResume();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        viewLifecycleTracker.register();
        float density = getResources().getDisplayMetrics().density;
        // Centre pin drawn over the map
        ImageView marker = new ImageView(getContext());
        marker.setImageResource(R.drawable.ic_location);
        // -2 is WRAP_CONTENT for both sizes and 17 is Gravity.CENTER, so the pin sits at the map's
        // centre. The bottom margin is 12 dp in pixels, which is 24 px at density 2.0, and it
        // nudges the pin upward.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 17);
        params.bottomMargin = (int) (12 * density);
        marker.setLayoutParams(params);
        ((MapView) getBinding().mapView).addView(marker);
        FragmentActivity activity = requireActivity();
        // The permission coroutine starts only when the host is a BaseActivity; otherwise no
        // permission request starts from here.
        if ((activity instanceof BaseActivity ? (BaseActivity) activity : null) != null) {
            BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LocationPermissionCoroutine(this).execute(continuation));
        }
        TextView btnPick = (TextView) getBinding().btnPick;
        Intrinsics.checkNotNullExpressionValue(btnPick, "binding.btnPick");
        // Taps go through the throttled listener, which hands them to LocationSaveHandler.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnPick, new LocationSaveHandler(this));
    }

    /**
     * Forwarded to the MapView.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ((MapView) getBinding().mapView).onLowMemory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result code leaves the settings unchecked and the
        // location layer unchanged.
        if (resultCode == -1) {
            checkLocationSettings();
            enableMyLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Intrinsics.checkNotNullParameter(permissions, "permissions");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 0 is PERMISSION_GRANTED. Only the first result is checked, and an empty array, as from a
        // cancelled request, does nothing.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            checkLocationSettings();
            enableMyLocation();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {

        this.map = map;
        // Returns only when both fine and coarse permission are denied, so either one alone is
        // enough to enable the location layer.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }

        enableMyLocation();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has set binding;
     * the throw null after it is never reached.
     */
    public final BannerItemBinding getBinding() {
        BannerItemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }
}
