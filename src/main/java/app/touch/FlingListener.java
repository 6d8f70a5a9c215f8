/*
 * Callback for a fling gesture given two events and x/y velocities.
 */
package app.touch;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY);
}
