package ui.touch;

import android.graphics.Path;
import android.view.View;

import app.collections.j_2;

public final class DashedTouchView extends TouchTracker {

    public final dh.d_2 dashPaint = mb.a_2.s(DashPaintInitializer.INSTANCE);
    public final dh.d_2 fillPaint = mb.a_2.s(FillPaintInitializer.INSTANCE);
    public final Path strokePath = new Path();
    public final Path fillPath = new Path();

    public DashedTouchView(View view) {
        super(view);
        // Runs after super has already called setOnTouchListener on view, so a null view fails
        // earlier.
        j_2.d(view, "parentView");
    }
}
