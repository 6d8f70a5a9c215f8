/*
 * Touch tracker whose start color, shadow paint and radius are lazy. The start color and radius
 * read the view on first use, so they reflect its context and height at that time.
 */
package ui.touch;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowTouchView extends TouchTracker {

    public final kotlin.Lazy startColor;
    public final kotlin.Lazy shadowPaint = kotlin.LazyKt.lazy(ShadowPaintInitializer.INSTANCE);
    public final kotlin.Lazy radius;

    public ShadowTouchView(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "parentView");
        startColor = kotlin.LazyKt.lazy(new StartColorInitializer(view));
        radius = kotlin.LazyKt.lazy(new RadiusInitializer(view));
    }
}
