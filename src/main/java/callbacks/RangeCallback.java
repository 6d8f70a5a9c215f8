/*
 * Holds an int, two longs and the event time, and replays them in that order to one of two
 * analytics listener handlers.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class RangeCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int value;
    public final long first;
    public final long second;
    public final int kind;

    /**
     * kind is the last parameter, i2; i is the value.
     */
    public RangeCallback(AnalyticsListener.EventTime callback, int i, long j, long j2, int i2) {
        this.eventTime = callback;
        this.value = i;
        this.first = j;
        this.second = j2;
        this.kind = i2;
    }

    /**
     * 0 calls onAudioUnderrun, and any other value calls onBandwidthEstimate.
     */
    @Override
    public final void invoke(Object obj) {
        // Example: kind 1 or 5 reports a bandwidth estimate with value, first and second.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioUnderrun(eventTime, value, first, second);
                break;
            default:
                ((AnalyticsListener) obj).onBandwidthEstimate(eventTime, value, first, second);
        }
    }
}
