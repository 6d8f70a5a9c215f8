/*
 * Callback receiving a RectF when a rectangle changes.
 */
package app.touch;

import android.graphics.RectF;

public interface RectChangeListener {
    void onRectChanged(RectF rect);
}
