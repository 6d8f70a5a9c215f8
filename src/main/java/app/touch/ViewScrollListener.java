/*
 * Callback receiving a View together with an x and y value.
 */
package app.touch;

import android.view.View;

public interface ViewScrollListener {
    void onViewScroll(View view, float x, float y);
}
