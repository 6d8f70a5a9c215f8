// Stand-in for Google Maps' GoogleMap: the camera state of a stand-in MapView (moveCamera/animateCamera,
// camera listeners, my-location switch, UiSettings). No tiles: MapView draws a plain grid that follows the camera.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnMapClickListener clickListener;
    private final Runnable idle = () -> {
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    };

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update.move.apply(camera), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        settle();
    }

    /**
     * Jumps at once like moveCamera, whereas the real map animates over time, so here the idle
     * callback comes on the next main-loop turn.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION, as the real map does. */
    public void setMyLocationEnabled(boolean enabled) {
        // Enabling only stores the flag: MapView draws no location dot, unlike the real map.
        if (enabled) {
            boolean fine = view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean coarse = view.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!fine && !coarse) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The type is only stored: MapView draws the same grid for every type.
     */
    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Fixed at 21, whereas the real maximum depends on the map type and the place shown.
     */
    public float getMaxZoomLevel() {
        return 21.0f;
    }

    public float getMinZoomLevel() {
        return 2.0f;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    // ---- used by MapView's gestures ----

    void move(CameraPosition to, int reason) {
        float zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), to.zoom));
        CameraPosition next = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
        handler.removeCallbacks(idle);
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(reason);
        }
        camera = next;
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
        view.invalidate();
    }

    void settle() {
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    void click(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }
}
