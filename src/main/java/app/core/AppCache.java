package app.core;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The shared rounded-rectangle outline (AppConfig.vop_rounded_rectangle): the view's bounds with
 * 10 dp corners.
 */
public final class AppCache extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, AppConfig.getDisplayMetrics());
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
