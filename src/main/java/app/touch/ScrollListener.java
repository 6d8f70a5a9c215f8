/*
 * Callback for a scroll step given as x and y deltas.
 */
package app.touch;

public interface ScrollListener {
    void onScroll(float dx, float dy);
}
