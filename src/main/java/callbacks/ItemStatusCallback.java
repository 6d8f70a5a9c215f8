/*
 * Carries a media load event, with its event time, load info and media data, so a ListenerSet can
 * tell each analytics listener that a load started, completed or was canceled.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ItemStatusCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo item;
    public final MediaLoadData status;
    /**
     * Chooses the stage; the same item and status go to whichever handler runs.
     */
    public final int kind;

    public ItemStatusCallback(AnalyticsListener.EventTime callback, LoadEventInfo item, MediaLoadData status, int i) {
        this.eventTime = callback;
        this.item = item;
        this.status = status;
        this.kind = i;
    }

    /**
     * 0 calls onLoadStarted, 1 calls onLoadCompleted, and any other value calls onLoadCanceled.
     */
    @Override
    public final void invoke(Object obj) {
        // Example: kind 2, or -1, reaches the default and reports a cancel.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onLoadStarted(eventTime, item, status);
                // The break keeps a start from also reporting completion.
                break;
            case 1:
                ((AnalyticsListener) obj).onLoadCompleted(eventTime, item, status);
                break;
            default:
                ((AnalyticsListener) obj).onLoadCanceled(eventTime, item, status);
        }
    }
}
