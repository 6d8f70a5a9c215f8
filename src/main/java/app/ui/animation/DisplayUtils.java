/*
 * Converts density-independent pixels to physical pixels from the screen's density.
 */
package app.ui.animation;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import kotlin.jvm.internal.Intrinsics;


public final class DisplayUtils {
    public static final float dpToPixels(float dp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources r1 = context.getResources();
        DisplayMetrics dm = r1.getDisplayMetrics();
        // densityDpi over the 160 dpi baseline: at 480 dpi the multiplier is 3.0, so 16 dp gives
        // 48 px.
        float mult = (float) dm.densityDpi / 160;
        return mult * dp;
    }
}
