package ui.touch;

import android.graphics.Paint;

import app.collections.k_2;

public final class ShadowPaintInitializer extends k_2 implements mh.a_2 {
    public static final ShadowPaintInitializer INSTANCE = new ShadowPaintInitializer();

    // Constructor
    public ShadowPaintInitializer() {
        super(0);
    }

    // Invoke method
    @Override
    public Object e() {
        Paint paint = new Paint();
        // Alpha byte 0xFF makes this fill fully opaque black.
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
