package app.ui2;

import android.view.View;

public final class ViewClickExtensionsKt {
    /**
     * Replaces any click listener already on the view. The interval is 1000 ms.
     */
    public static final void setOnThrottledClickListener(View view, mh.l_2<? super View, dh.k_2> action) {
        // Clicks are forwarded through a listener that ignores taps within the default interval.
        view.setOnClickListener(new ThrottledClickListener(0, clicked -> {
            action.a((View) clicked);
            return dh.k_2.a;
        }, 1));
    }
}
