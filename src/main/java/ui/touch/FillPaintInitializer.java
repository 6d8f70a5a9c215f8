/*
 * Lazy-value initializer that returns a new opaque white fill paint each time it runs. It holds no
 * state, so one INSTANCE is shared.
 */
package ui.touch;

import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;

public final class FillPaintInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FillPaintInitializer INSTANCE = new FillPaintInitializer();

    // Constructor
    public FillPaintInitializer() {
        super(0);
    }

    // Invoke method
    @Override
    public Object invoke() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        return paint;
    }
}
