package ui.touch;

import android.graphics.Paint;

import app.collections.k_2;

/**
 * Supplies an opaque white fill Paint (-1 is 0xFFFFFFFF); each call to e builds a new one.
 */
public final class FillPaintInitializer extends k_2 implements mh.a_2 {
    public static final FillPaintInitializer INSTANCE = new FillPaintInitializer();

    // Constructor
    public FillPaintInitializer() {
        super(0);
    }

    // Invoke method
    @Override
    public Object e() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        return paint;
    }
}
