/*
 * Holds a play-when-ready flag and one int with its event time, and replays them to an analytics
 * listener through one of two handlers.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FlagValueCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean playWhenReady;
    /**
     * Sent as the third argument, whichever handler runs.
     */
    public final int value;
    public final int kind;

    /**
     * The kind comes from the last int, i2.
     */
    public FlagValueCallback(AnalyticsListener.EventTime callback, boolean z, int i, int i2) {
        this.eventTime = callback;
        this.playWhenReady = z;
        this.value = i;
        this.kind = i2;
    }

    @Override
    public final void invoke(Object obj) {
        // Only 0 picks onPlayerStateChanged; 1, or any other value, picks onPlayWhenReadyChanged.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).onPlayerStateChanged(eventTime, playWhenReady, value);
                break;
            default:
                ((AnalyticsListener) obj).onPlayWhenReadyChanged(eventTime, playWhenReady, value);
        }
    }
}
