/*
 * Carries a count and a time value with the event time, and replays them to one of two video
 * analytics handlers; the constructor picked sets kind.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedValueCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long timeValue;
    public final int countValue;
    public final int kind;

    /**
     * Int before long gives kind 0, dropped frames.
     */
    public TimedValueCallback(AnalyticsListener.EventTime callback, int i, long j) {
        this.eventTime = callback;
        this.countValue = i;
        this.timeValue = j;
        this.kind = 0;
    }

    /**
     * Long before int gives kind 1, frame processing offset.
     */
    public TimedValueCallback(AnalyticsListener.EventTime callback, long j, int i) {
        this.eventTime = callback;
        this.countValue = i;
        this.timeValue = j;
        this.kind = 1;
    }

    @Override
    public final void invoke(Object obj) {
        // Each handler takes the two values in its own order: count then time for kind 0, time
        // then count otherwise.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onDroppedVideoFrames(eventTime, countValue, timeValue);
                break;
            default:
                ((AnalyticsListener) obj).onVideoFrameProcessingOffset(eventTime, timeValue, countValue);
        }
    }
}
