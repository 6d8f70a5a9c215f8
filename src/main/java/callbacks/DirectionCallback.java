/*
 * Captures one position discontinuity, with its event time, reason, and old and new positions, so
 * a ListenerSet can replay it to each analytics listener it holds.
 */
package callbacks;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DirectionCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The same reason goes to both onPositionDiscontinuity overloads.
     */
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    /**
     * invoke always calls the reason-only onPositionDiscontinuity, then the one with both positions.
     */
    public DirectionCallback(AnalyticsListener.EventTime callback, int i, Player.PositionInfo direction, Player.PositionInfo direction2) {
        this.eventTime = callback;
        this.reason = i;
        this.oldPosition = direction;
        this.newPosition = direction2;
    }

    /**
     * The cast throws ClassCastException if the set holds anything that is not an
     * AnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPositionDiscontinuity(eventTime, reason);
        ((AnalyticsListener) obj).onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }
}
