/*
 * Wraps a click action so that taps arriving less than minIntervalMs after the last accepted one
 * are dropped. lastClickTime starts at 0, so the first click passes.
 */
package app.ui2;

import android.os.SystemClock;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener implements View.OnClickListener {
    public final Function1<View, Unit> action;
    public int minIntervalMs;
    public long lastClickTime;

    public ThrottledClickListener(int minIntervalMs, Function1 action, int defaultsMask) {
        this.action = action;
        // Bit 1 of the mask selects the 1000 ms default.
        this.minIntervalMs = (defaultsMask & 1) != 0 ? 1000 : minIntervalMs;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot block or release clicks.
        if (SystemClock.elapsedRealtime() - lastClickTime < this.minIntervalMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(v);
    }
}
