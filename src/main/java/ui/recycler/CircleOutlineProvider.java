/*
 * Gives a view an oval outline spanning its full width and height, so a square view is outlined as
 * a circle.
 */
package ui.recycler;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        // A null view or outline leaves the outline untouched.
        if (view != null && outline != null) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    }

}
