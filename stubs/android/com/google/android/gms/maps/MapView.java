// Stand-in for Google Maps' MapView: a FrameLayout that hands out a GoogleMap (getMapAsync after onCreate) and
// draws a plain grid that pans with a drag and zooms with a pinch; the lifecycle calls are accepted.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint gridPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean moved;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
        gridPaint.setColor(Color.rgb(0xC4, 0xC8, 0xCE));
        gridPaint.setStrokeWidth(1.0f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (map == null || !map.getUiSettings().isZoomGesturesEnabled()) {
                    return false;
                }
                CameraPosition c = map.getCameraPosition();
                float zoom = c.zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2.0));
                map.move(new CameraPosition(c.target, zoom, c.tilt, c.bearing), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
                moved = true;
                return true;
            }
        });
    }

    /**
     * savedInstanceState is ignored, so the camera is not restored as the real view restores it.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            deliver(callback);
        }
    }

    /**
     * onStart through onSaveInstanceState do nothing here, whereas the real view uses them to run
     * and pause the map and to save its camera.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        pending.clear();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Calls back on the main thread once the map exists (after onCreate). */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (map == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Screen pixels per degree of longitude at the camera's zoom (256 dp tiles). */
    private double pixelsPerDegree() {
        float density = getResources().getDisplayMetrics().density;
        return 256.0 * density * Math.pow(2.0, map.getCameraPosition().zoom) / 360.0;
    }

    /**
     * Maps pixels to degrees linearly on both axes, whereas the real map uses the Mercator
     * projection, so away from the equator a latitude lands at a different place here than there.
     */
    private LatLng pointAt(float x, float y) {
        CameraPosition c = map.getCameraPosition();
        double ppd = pixelsPerDegree();
        return new LatLng(c.target.latitude - (y - getHeight() / 2.0) / ppd, c.target.longitude + (x - getWidth() / 2.0) / ppd);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return super.onTouchEvent(event);
        }
        // Only drag and pinch are handled, whereas the real view also rotates, tilts and zooms on
        // a double tap.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1
                        && map.getUiSettings().isScrollGesturesEnabled()) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (Math.abs(dx) + Math.abs(dy) > 0.0f) {
                        CameraPosition c = map.getCameraPosition();
                        double ppd = pixelsPerDegree();
                        // Pans latitude linearly too, unlike the real Mercator map.
                        LatLng target = new LatLng(c.target.latitude + dy / ppd, c.target.longitude - dx / ppd);
                        map.move(new CameraPosition(target, c.zoom, c.tilt, c.bearing), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
                        moved = true;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (moved) {
                    map.settle();
                } else {
                    map.click(pointAt(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (moved) {
                    map.settle();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        CameraPosition c = map.getCameraPosition();
        double ppd = pixelsPerDegree();
        // One grid line per "tile" of 256 dp, offset so that the grid moves with the camera.
        float step = 256.0f * getResources().getDisplayMetrics().density;
        float offsetX = (float) (((-c.target.longitude * ppd) % step + step) % step);
        float offsetY = (float) (((c.target.latitude * ppd) % step + step) % step);
        for (float x = (getWidth() / 2.0f + offsetX) % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = (getHeight() / 2.0f + offsetY) % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
    }
}
