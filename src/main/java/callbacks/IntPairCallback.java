/*
 * Captures an event time and two ints, so a ListenerSet can hand them to each analytics listener.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * invoke always calls onSurfaceSizeChanged.
 */
public final class IntPairCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int first;
    public final int second;

    /**
     * first and second are forwarded in the order received, as the second and third arguments.
     */
    public IntPairCallback(AnalyticsListener.EventTime callback, int first, int second) {
        this.eventTime = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSurfaceSizeChanged(eventTime, first, second);
    }
}
