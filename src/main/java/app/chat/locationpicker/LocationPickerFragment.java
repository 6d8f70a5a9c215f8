package app.chat.locationpicker;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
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
import app.ui.callbacks.CallbackDispatcher;
import app.ui2.ViewClickExtensionsKt;

import bb.wa_2;

import com.bravoria.client.R;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import databinding.BannerItemBinding;

import androidx.viewbinding.ViewBindings;

import ib.k_2;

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
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Screen for picking a location on a map. The camera follows live location fixes, and a fixed pin
 * is drawn over the map's centre.
 */
public final class LocationPickerFragment extends BaseFragment implements OnMapReadyCallback {
    public static final int INITIAL_VALUE = 0;
    public final CoroutineScope coroutineScope3;
    public String locationName;
    public final ScreenUiBinder viewLifecycleTracker;
    public BannerItemBinding binding;
    public LatLng selectedLatLng;
    public GoogleMap map;
    public final LocationRequest locationRequest;
    public final LocationCallback locationCallback;

    public LocationPickerFragment() {
        viewLifecycleTracker = new ScreenUiBinder(this);
        coroutineScope3 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

        // Runs for each location batch. It uses only the last fix in the batch, and drops the
        // batch when the result is null, the list is empty or the map is not ready yet.
        locationCallback = new LocationCallback() {
            @Override
            public void a(LocationAvailability locationAvailability) {
            }

            @Override
            public void b(LocationResult locationResult) {
                if (locationResult == null) return;

                Location lastLocation = null;
                int size = locationResult.r.size();
                if (size != 0) {
                    List<Location> locations = locationResult.r;
                    // The last entry is taken. An empty list leaves lastLocation null, so the
                    // batch is ignored.
                    lastLocation = locations.get(size - 1);
                }

                if (lastLocation == null) return;

                GoogleMap currentMap = map;
                // Fixes that arrive before i() has stored the map are dropped, not queued.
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

                // A failed remote call is rethrown as RuntimeRemoteException. This method declares no checked
                // exceptions, so that exception is unchecked and ends the callback.
                sa.b_2 cameraUpdate;
                try {
                    jb.a_2 factoryDelegate = ib.b_2.a;
                    com.google.android.gms.common.internal.a_2.j(factoryDelegate,
                            "CameraUpdateFactory is not initialized");
                    cameraUpdate = factoryDelegate.E(cameraPosition);
                    Objects.requireNonNull(cameraUpdate, "null reference");
                } catch (RemoteException ex) {
                    throw new RuntimeRemoteException(ex);
                }

                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    currentMap.a.P(cameraUpdate);
                } catch (RemoteException ex) {
                    throw new RuntimeRemoteException(ex);
                }
            }
        };


        // 1 s interval, 0.5 s fastest interval, 1 m displacement, high accuracy
        LocationRequest request = new LocationRequest();
        request.z = true;
        LocationRequest.e0(1000L);
        request.s = 1000L;
        if (!request.u) {
            request.t = (long) (1000L / 6.0);
        }
        LocationRequest.e0(500L);
        request.u = true;
        request.t = 500L;
        request.x = 1f;
        request.r = 100;

        locationRequest = request;
    }

    /**
     * Each of the three steps does nothing while the map is null. Callers reach this only after a
     * permission grant, a RESULT_OK result, or the permission check in i().
     */
    public final void enableMyLocation() {
        GoogleMap currentMap = map;

        if (currentMap != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                currentMap.a.i0(true);
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
        }

        if (currentMap != null) {
            UiSettings settings = currentMap.a();
            if (settings != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((jb.d_2) settings.a).I(true);
                } catch (RemoteException ex) {
                    throw new RuntimeRemoteException(ex);
                }
            }
        }

        if (currentMap != null) {
            CallbackDispatcher callback = new CallbackDispatcher(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                currentMap.a.s0(new k_2(callback));
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
        }
    }

    /**
     * Checks the device location settings against locationRequest. The outcome comes back to this
     * fragment through the forwarding success and failure listeners.
     */
    public final void checkLocationSettings() {

        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest req = locationRequest;
        if (req != null) {
            requests.add(req);
        }

        FragmentActivity activity = q0();

        com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.c_2> client
                = new hb.h_2(activity);

        hb.d_2 settingsRequest = new hb.d_2(requests, false, false, null);

        ia.l_2.a_2 builder2 = ia.l_2.a();
        builder2.a = new wa_2(settingsRequest);
        builder2.d = 2426;

        Task task = client.c(0, builder2.a());
        Intrinsics.checkNotNullExpressionValue(task, "client.checkLocationSettings(builder.build())");

        ForwardingSuccessListener forwardingSuccess = new ForwardingSuccessListener(this);
        rb.s_2 taskImpl = (rb.s_2) task;
        Executor executor = TaskExecutors.a;
        taskImpl.g(executor, forwardingSuccess);
        taskImpl.e(executor, new ForwardingFailureListener(this));
    }

    /**
     * Inflates the layout and binds the pick button, label and map view, all of which are
     * required. It then forwards creation to the MapView and asks it for the map.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        View view = layoutInflater.inflate(R.layout.fragment_location_picker, null, false);

        // viewId is updated before each lookup, so the exception at the end names the first view
        // that is missing.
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
                    // The thread policy is relaxed only for the map's creation step. The finally
                    // block restores the previous policy even if creation throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
                    try {
                        sa.a_2 lifecycleDelegate = mapView.r;
                        lifecycleDelegate.c(bundle, new sa.f_2(lifecycleDelegate, bundle));
                        if (mapView.r.a == null) {
                            sa.a_2.a(mapView);
                        }
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }

                    MapView mapView1 = (MapView) getBinding().mapView;
                    Objects.requireNonNull(mapView1);
                    com.google.android.gms.common.internal.a_2.e("getMapAsync() must be called on the main thread");
                    com.google.android.gms.common.internal.a_2.j(this, "callback must not be null.");
                    ib.j_2 mapViewDelegate = mapView1.r;
                    ib.i_2 delegate = mapViewDelegate.a;
                    // If the map delegate already exists, the callback is registered now.
                    // Otherwise this fragment is added to the pending list and waits until the
                    // delegate is created.
                    if (delegate != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            delegate.b.O(new ib.h_2(this));
                        } catch (RemoteException ex) {
                            throw new RuntimeRemoteException(ex);
                        }
                    } else {
                        mapViewDelegate.i.add(this);
                    }

                    ConstraintLayout root = getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                    return root;
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Forwards this lifecycle event to the MapView. Without a live delegate, the event goes to
     * b(1) instead.
     */
    @Override
    public void onDestroyView() {
        U = true;
        ib.j_2 lifecycleDelegate = ((MapView) getBinding().mapView).r;
        ib.i_2 receiver = lifecycleDelegate.a;

        if (receiver != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                receiver.b.l();
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
        } else {
            lifecycleDelegate.b(1);
        }
    }

    /**
     * Forwards this lifecycle event to the MapView. Without a live delegate, the event goes to
     * b(5) instead.
     */
    @Override
    public void onPause() {
        U = true;
        ib.j_2 lifecycleDelegate = ((MapView) getBinding().mapView).r;
        ib.i_2 receiver = lifecycleDelegate.a;

        if (receiver != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                receiver.b.p0();
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
        } else {
            lifecycleDelegate.b(5);
        }
    }

    /**
     * Forwards this lifecycle event to the MapView through its lifecycle delegate.
     */
    @Override
    public void onResume() {
        sa.a_2 lifecycleDelegate = ((MapView) getBinding().mapView).r;
        lifecycleDelegate.c(null, new sa.h_2(lifecycleDelegate));
        U = true;
    }

    /**
     * After the view exists, this adds the centre pin, starts the job and wires up the pick
     * button.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        viewLifecycleTracker.bind();
        float density = J().getDisplayMetrics().density;
        // Centre pin drawn over the map
        ImageView marker = new ImageView(u());
        marker.setImageResource(R.drawable.ic_location);
        // The pin wraps its content and is centred (gravity 17 is Gravity.CENTER). Its 12 dp
        // bottom margin becomes 24 px at density 2.0.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 17);
        params.bottomMargin = (int) (12 * density);
        marker.setLayoutParams(params);
        ((MapView) getBinding().mapView).addView(marker);
        FragmentActivity activity = q0();
        // The job is launched only when the host activity is a BaseActivity. Any other host gets
        // no job.
        if ((activity instanceof BaseActivity ? (BaseActivity) activity : null) != null) {
            BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationPickerJob(this, null));
        }
        TextView btnPick = (TextView) getBinding().btnPick;
        Intrinsics.checkNotNullExpressionValue(btnPick, "binding.btnPick");
        ViewClickExtensionsKt.setClickListener(btnPick, new PickLocationClickAction(this));
    }

    /**
     * Forwarded only when the map delegate exists. Unlike the other lifecycle events, nothing is
     * done otherwise.
     */
    @Override
    public void onLowMemory() {
        U = true;
        ib.i_2 receiver = ((MapView) getBinding().mapView).r.a;

        if (receiver != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                receiver.b.onLowMemory();
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
        }
    }

    /**
     * A result code of -1 is Activity.RESULT_OK, and any request code is accepted. Every other
     * result leaves the settings check and my-location untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.T(requestCode, resultCode, data);
        if (resultCode == -1) {
            checkLocationSettings();
            enableMyLocation();
        }
    }

    /**
     * Only the first grant result is checked, and 0 means the permission was granted. An empty
     * array, as after a cancelled request, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Intrinsics.checkNotNullParameter(permissions, "permissions");
        super.d0(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == 0) {
            checkLocationSettings();
            enableMyLocation();
        }
    }

    /**
     * The map is stored even without permission, so location fixes can still move the camera.
     * My-location is enabled only when fine or coarse location is granted.
     */
    @Override
    public void i(GoogleMap map) {

        this.map = map;
        if (ContextCompat.checkSelfPermission(s0(), "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(s0(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }

        enableMyLocation();
    }

    /**
     * Fails if called before W() has assigned the binding.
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
