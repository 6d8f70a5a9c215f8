package app.ui.layout;

import android.view.View;

/**
 * Prepares the date header (l_timestamp) of a chat message row when the row is created: it starts
 * hidden, and each bind shows it only for the first message of a day.
 */
public final class TimestampLayoutHelper {
    private TimestampLayoutHelper() {
    }

    public static void configureTimestamp(View timestampView) {
        timestampView.setVisibility(View.GONE);
    }
}
