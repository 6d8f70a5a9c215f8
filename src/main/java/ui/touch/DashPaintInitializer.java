/*
 * Builds, as the initializer of a lazy value, a new opaque white stroke paint 2 pixels wide that
 * draws 20-on, 10-off dashes from phase 0. The single INSTANCE is shared because it holds no
 * state.
 */
package ui.touch;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;

public final class DashPaintInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DashPaintInitializer INSTANCE = new DashPaintInitializer();

    // Constructor
    public DashPaintInitializer() {
        super(0);
    }

    // Invoke method
    @Override
    public Object invoke() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        paint.setStrokeWidth(2.0f);
        paint.setPathEffect(new DashPathEffect(new float[]{20f, 10f}, 0f));
        return paint;
    }
}
