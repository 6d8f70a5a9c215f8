package ui.touch;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import app.collections.k_2;

public final class DashPaintInitializer extends k_2 implements mh.a_2 {
    public static final DashPaintInitializer INSTANCE = new DashPaintInitializer();

    // Constructor
    public DashPaintInitializer() {
        super(0);
    }

    // Invoke method
    @Override
    public Object e() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        paint.setStrokeWidth(2.0f);
        // 20 px dash, 10 px gap, repeating every 30 px from phase 0, on a 2 px white stroke.
        paint.setPathEffect(new DashPathEffect(new float[]{20f, 10f}, 0f));
        return paint;
    }
}
