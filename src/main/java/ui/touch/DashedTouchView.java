/*
 * Touch tracker holding lazily built dash and fill paints and two reusable paths. The paints are
 * created on first access, not in the constructor.
 */
package ui.touch;

import android.graphics.Path;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DashedTouchView extends TouchTracker {

    public final kotlin.Lazy dashPaint = kotlin.LazyKt.lazy(DashPaintInitializer.INSTANCE);
    public final kotlin.Lazy fillPaint = kotlin.LazyKt.lazy(FillPaintInitializer.INSTANCE);
    public final Path strokePath = new Path();
    public final Path fillPath = new Path();

    public DashedTouchView(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "parentView");
    }
}
