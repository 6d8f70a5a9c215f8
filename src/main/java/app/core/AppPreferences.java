package app.core;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The shared rounded-corner outline (AppConfig.vop_rounded_rectangle_corner): only the top corners
 * are rounded (20 dp), as for sheets and panels that sit on the bottom edge.
 */
public final class AppPreferences extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, AppConfig.getDisplayMetrics());
        // The rectangle reaches one radius below the view, so its bottom corners are cut off.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
    }
}
