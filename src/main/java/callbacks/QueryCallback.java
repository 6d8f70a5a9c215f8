/*
 * Carries a decoder enable or disable event, with its event time and counters, so a ListenerSet
 * can report it to each analytics listener for the audio or video track.
 */
package callbacks;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class QueryCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The same counters object goes to both calls of a case.
     */
    public final DecoderCounters counters;
    public final int kind;

    public QueryCallback(AnalyticsListener.EventTime callback, DecoderCounters query, int i) {
        this.eventTime = callback;
        this.counters = query;
        this.kind = i;
    }

    /**
     * Kinds 0 and 1 end with onDecoderEnabled, while 2 and any other value end with
     * onDecoderDisabled.
     */
    @Override
    public final void invoke(Object obj) {
        // Each case calls the track-specific handler first, then the generic decoder one with the
        // matching C.TRACK_TYPE value.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioEnabled(eventTime, counters);
                ((AnalyticsListener) obj).onDecoderEnabled(eventTime, C.TRACK_TYPE_AUDIO, counters);
                // The break stops an audio enable from also reporting video.
                break;
            case 1:
                ((AnalyticsListener) obj).onVideoEnabled(eventTime, counters);
                ((AnalyticsListener) obj).onDecoderEnabled(eventTime, C.TRACK_TYPE_VIDEO, counters);
                break;
            case 2:
                ((AnalyticsListener) obj).onAudioDisabled(eventTime, counters);
                ((AnalyticsListener) obj).onDecoderDisabled(eventTime, C.TRACK_TYPE_AUDIO, counters);
                break;
            // Example: kind 3, or any value past 2, reports the video decoder as disabled.
            default:
                ((AnalyticsListener) obj).onVideoDisabled(eventTime, counters);
                ((AnalyticsListener) obj).onDecoderDisabled(eventTime, C.TRACK_TYPE_VIDEO, counters);
        }
    }


}
