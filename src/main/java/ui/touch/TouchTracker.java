/*
 * Installs a ViewTouchListener on the view at construction, and that listener writes touchX and
 * touchY; both start at -300.
 */
package ui.touch;

import android.view.View;

public abstract class TouchTracker {

    public final View view;
    public float touchX;
    public float touchY;
    public final float defaultCoordinate = -300f;

    public TouchTracker(View view) {

        this.view = view;
        touchX = defaultCoordinate;
        touchY = defaultCoordinate;
        view.setOnTouchListener(new ViewTouchListener(this));
    }

}
