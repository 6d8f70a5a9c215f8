package ui.touch;

import android.view.View;

import app.collections.j_2;

public final class ShadowTouchView extends TouchTracker {

    public final dh.d_2 startColor;
    public final dh.d_2 shadowPaint = mb.a_2.s(ShadowPaintInitializer.INSTANCE);
    public final dh.d_2 radius;

    public ShadowTouchView(View view) {
        super(view);
        j_2.d(view, "parentView");
        // Color and radius initializers hold the view and read from it when e runs.
        startColor = mb.a_2.s(new StartColorInitializer(view));
        radius = mb.a_2.s(new RadiusInitializer(view));
    }
}
