/*
 * Carries an input format change, with its event time, format and decoder reuse evaluation, so a
 * ListenerSet can report it to each analytics listener for the audio or video track.
 */
package callbacks;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PagingCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    /**
     * Only the three-argument input format overload receives this; the other two calls get just
     * the format.
     */
    public final DecoderReuseEvaluation decoderReuseEvaluation;
    public final int kind;

    public PagingCallback(AnalyticsListener.EventTime callback, Format paging, DecoderReuseEvaluation filter, int i) {
        this.eventTime = callback;
        this.format = paging;
        this.decoderReuseEvaluation = filter;
        this.kind = i;
    }

    /**
     * Kind 0 takes the audio path, and any other value takes the video path. Both end with
     * onDecoderInputFormatChanged.
     */
    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            // A listener overriding all three audio handlers sees the same format three times, and
            // the generic one is told the track type is C.TRACK_TYPE_AUDIO.
            case 0:
                ((AnalyticsListener) obj).onAudioInputFormatChanged(eventTime, format);
                ((AnalyticsListener) obj).onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);
                ((AnalyticsListener) obj).onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_AUDIO, format);
                break;
            // Example: kind 1 or 2 takes this branch and tags the generic call with
            // C.TRACK_TYPE_VIDEO.
            default:
                ((AnalyticsListener) obj).onVideoInputFormatChanged(eventTime, format);
                ((AnalyticsListener) obj).onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
                ((AnalyticsListener) obj).onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_VIDEO, format);
        }
    }
}
