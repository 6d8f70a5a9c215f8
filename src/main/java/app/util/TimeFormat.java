package app.util;

import java.util.Locale;

/**
 * Formats playback positions for the audio messages.
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on; for example 75000 gives "01:15". */
    public static String formatDuration(int millis) {
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
