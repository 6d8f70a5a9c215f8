/*
 * Callback for a scale factor with its focus point.
 */
package app.touch;

public interface ScaleListener {
    void onScale(float scale, float focusX, float focusY);
}
