/*
 * Wraps a boolean change with its event time for delivery by a ListenerSet; kind decides which
 * analytics listener handler the flag is reported to.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FlagCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * One flag serves every kind; whether it means loading, shuffle, skip silence or playing comes
     * from kind.
     */
    public final boolean value;
    public final int kind;

    public FlagCallback(AnalyticsListener.EventTime callback, boolean z, int i) {
        this.eventTime = callback;
        this.value = z;
        this.kind = i;
    }

    /**
     * 0 calls onLoadingChanged then onIsLoadingChanged, 1 shuffle mode, 2 skip silence, and any
     * other value calls onIsPlayingChanged.
     */
    @Override
    public final void invoke(Object obj) {
        // Example: kind 3, or -1, reaches the default and reports isPlaying.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onLoadingChanged(eventTime, value);
                ((AnalyticsListener) obj).onIsLoadingChanged(eventTime, value);
                // Without this break, kind 0 would also report a shuffle change.
                break;
            case 1:
                ((AnalyticsListener) obj).onShuffleModeChanged(eventTime, value);
                break;
            case 2:
                ((AnalyticsListener) obj).onSkipSilenceEnabledChanged(eventTime, value);
                break;
            default:
                ((AnalyticsListener) obj).onIsPlayingChanged(eventTime, value);
        }
    }
}
