/*
 * Wraps one playback error with its event time, so a ListenerSet can deliver it to each analytics
 * listener, using kind to choose the error handler.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ErrorCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Passed unchanged to whichever handler kind selects.
     */
    public final Exception exception;
    public final int kind;

    public ErrorCallback(AnalyticsListener.EventTime callback, Exception exception, int i) {
        this.eventTime = callback;
        this.exception = exception;
        this.kind = i;
    }

    /**
     * kind picks the handler: 0 audio sink, 1 audio codec, 2 video codec, anything else DRM
     * session manager error. The target must be an AnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioSinkError(eventTime, exception);
                // Each case breaks, so one invoke reaches exactly one handler; without this break,
                // kind 0 would fall through to the codec and DRM calls too.
                break;
            case 1:
                ((AnalyticsListener) obj).onAudioCodecError(eventTime, exception);
                break;
            case 2:
                ((AnalyticsListener) obj).onVideoCodecError(eventTime, exception);
                break;
            default:
                ((AnalyticsListener) obj).onDrmSessionManagerError(eventTime, exception);
        }
    }
}
