package app.ui2;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickExtensionsKt {
    /**
     * Replaces any click listener already on the view. The interval is 1000 ms.
     */
    public static final void setOnThrottledClickListener(View view, Function1<? super View, Unit> action) {
        // Clicks are forwarded through a listener that ignores taps within the default interval.
        view.setOnClickListener(new ThrottledClickListener(0, clicked -> {
            action.invoke((View) clicked);
            return Unit.INSTANCE;
        }, 1));
    }
}
