/*
 * Carries a decoder release event, with its event time and decoder name, so a ListenerSet can
 * report it to each analytics listener.
 */
package callbacks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TextCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Passed unchanged to either release handler.
     */
    public final String decoderName;
    public final int kind;

    /**
     * 0 calls onAudioDecoderReleased, and any other value calls onVideoDecoderReleased.
     */
    public TextCallback(AnalyticsListener.EventTime callback, String str, int i) {
        this.eventTime = callback;
        this.decoderName = str;
        this.kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Example: kind 1 or -1 reports a released video decoder.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioDecoderReleased(eventTime, decoderName);
                // The break keeps an audio release from also reporting video.
                break;
            default:
                ((AnalyticsListener) obj).onVideoDecoderReleased(eventTime, decoderName);
        }
    }
}
