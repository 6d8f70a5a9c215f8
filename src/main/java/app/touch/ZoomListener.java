package app.touch;

/**
 * Receives the gestures MultiTouchHandler recognises for a zoomable image; the pinch steps arrive
 * here, drag and fling are applied to the image directly.
 */
public interface ZoomListener {
    void onScale(float scaleFactor, float focusX, float focusY);
}
