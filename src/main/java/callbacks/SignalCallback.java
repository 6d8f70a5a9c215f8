/*
 * Carries just an event time and a kind, for player, seek and DRM events that have no further
 * data, so a ListenerSet can signal each analytics listener.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SignalCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Selects which single handler invoke calls; each one takes only the event time.
     */
    public final int kind;

    public SignalCallback(AnalyticsListener.EventTime callback, int i) {
        this.eventTime = callback;
        this.kind = i;
    }

    /**
     * Kinds 0 to 5 map to player released, seek started, seek processed, DRM keys loaded,
     * restored and removed. Any other value, including a negative one, calls onDrmSessionReleased.
     */
    @Override
    public final void invoke(Object obj) {
        // Every case breaks, so exactly one handler runs per invoke.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onPlayerReleased(eventTime);
                break;
            case 1:
                ((AnalyticsListener) obj).onSeekStarted(eventTime);
                break;
            case 2:
                ((AnalyticsListener) obj).onSeekProcessed(eventTime);
                break;
            case 3:
                ((AnalyticsListener) obj).onDrmKeysLoaded(eventTime);
                break;
            case 4:
                ((AnalyticsListener) obj).onDrmKeysRestored(eventTime);
                break;
            case 5:
                ((AnalyticsListener) obj).onDrmKeysRemoved(eventTime);
                break;
            // Example: kind 6 lands here and reports a released DRM session.
            default:
                ((AnalyticsListener) obj).onDrmSessionReleased(eventTime);
        }
    }
}
