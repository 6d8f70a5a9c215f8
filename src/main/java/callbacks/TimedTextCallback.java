/*
 * Carries a decoder initialized event, with its event time, decoder name, start timestamp and
 * setup duration, so a ListenerSet can report it to each analytics listener for the audio or video
 * track.
 */
package callbacks;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedTextCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;
    public final int kind;

    /**
     * Argument order matters: j is the duration and j2 the timestamp.
     */
    public TimedTextCallback(AnalyticsListener.EventTime callback, String str, long j, long j2, int i) {
        this.eventTime = callback;
        this.decoderName = str;
        this.initializationDurationMs = j;
        this.initializedTimestampMs = j2;
        this.kind = i;
    }

    /**
     * Kind 0 takes the audio handlers, and any other value takes the video handlers. Both branches
     * end with onDecoderInitialized.
     */
    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            // The three-argument and generic calls get only the duration, while the four-argument
            // overload gets the timestamp before the duration.
            case 0:
                ((AnalyticsListener) obj).onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs);
                ((AnalyticsListener) obj).onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
                ((AnalyticsListener) obj).onDecoderInitialized(eventTime, C.TRACK_TYPE_AUDIO, decoderName, initializationDurationMs);
                // Without the break, audio setup would also be reported as video.
                break;
            // Example: kind 1 takes this branch and tags the generic call with C.TRACK_TYPE_VIDEO.
            default:
                ((AnalyticsListener) obj).onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs);
                ((AnalyticsListener) obj).onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
                ((AnalyticsListener) obj).onDecoderInitialized(eventTime, C.TRACK_TYPE_VIDEO, decoderName, initializationDurationMs);
        }
    }
}
