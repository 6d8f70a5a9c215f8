/*
 * Lazy-value initializer that makes a new opaque black fill paint, where 0xFF000000 is full alpha
 * with all color channels at 0. It holds no state, so INSTANCE is shared.
 */
package ui.touch;

import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;

public final class ShadowPaintInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ShadowPaintInitializer INSTANCE = new ShadowPaintInitializer();

    // Constructor
    public ShadowPaintInitializer() {
        super(0);
    }

    // Invoke method
    @Override
    public Object invoke() {
        Paint paint = new Paint();
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
