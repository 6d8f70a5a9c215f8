/*
 * Packs one failed media load, with its event time, load info, media data, IOException and cancel
 * flag, so a ListenerSet can report it to each analytics listener.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class ItemErrorCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo item;
    public final MediaLoadData status;
    public final IOException error;
    /**
     * Forwarded as the last argument; nothing here acts on it.
     */
    public final boolean wasCanceled;

    /**
     * invoke always calls onLoadError on the listener.
     */
    public ItemErrorCallback(AnalyticsListener.EventTime callback, LoadEventInfo item, MediaLoadData status, IOException iOException, boolean z) {
        this.eventTime = callback;
        this.item = item;
        this.status = status;
        this.error = iOException;
        this.wasCanceled = z;
    }

    /**
     * The cast fails with ClassCastException for a listener that is not an AnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onLoadError(eventTime, item, status, error, wasCanceled);
    }
}
