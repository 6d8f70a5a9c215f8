/*
 * Carries an int with its event time and a kind, so a ListenerSet can pass the event to one
 * analytics listener handler.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ValueCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Only kind 1 uses this, as the second onDrmSessionAcquired argument.
     */
    public final int value;
    public final int kind;

    /**
     * The kind comes from the second int, i2. Kind 1 calls onDrmSessionAcquired without, then with
     * the state, and any value above 3 calls onIndexEvent.
     */
    public ValueCallback(AnalyticsListener.EventTime callback, int i, int i2) {
        this.eventTime = callback;
        this.value = i;
        this.kind = i2;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0, 2, 3 and the default call handlers that take no arguments, so eventTime and
        // value go unused there.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onValueEvent();
                break;
            case 1:
                ((AnalyticsListener) obj).onDrmSessionAcquired(eventTime);
                ((AnalyticsListener) obj).onDrmSessionAcquired(eventTime, value);
                break;
            case 2:
                ((AnalyticsListener) obj).onLevelEvent();
                break;
            case 3:
                ((AnalyticsListener) obj).onCodeEvent();
                break;
            // Negative kinds land here too, so kind -1 reaches onIndexEvent.
            default:
                ((AnalyticsListener) obj).onIndexEvent();
        }
    }
}
