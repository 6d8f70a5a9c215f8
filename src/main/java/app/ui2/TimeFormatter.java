/*
 * Formats times as 12-hour strings with a localized AM/PM marker. formatTimeString parses 24-hour
 * HH:mm text and delegates to formatTime, which reads the hour, minute and AM/PM fields from a
 * Calendar.
 */
package app.ui2;

import android.content.res.Resources;

import com.bravoria.client.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.AppConfig;
import app.dialog.FormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {
    public static final String formatTime(Date $this$formatTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime($this$formatTime);
        // Field 10 is Calendar.HOUR, which runs from 0 to 11, so midnight and noon both read 0 and
        // are shown as 12; for example, 00:05 becomes 12:05 with the AM marker.
        int hour = calendar.get(10);
        if (hour == 0) {
            hour = 12;
        }
        Locale locale = Locale.US;
        Object[] argsArr = new Object[3];
        argsArr[0] = Integer.valueOf(hour);
        argsArr[1] = Integer.valueOf(calendar.get(12));
        // Only the marker is localized; digits use Locale.US, and the pattern zero-pads the
        // minutes.
        Resources localizedResources = AppConfig.INSTANCE.getLocalizedResources(AppConfig.localeLiveData.getValue());
        int ampm = calendar.get(9);
        int ampmRes;
        switch (ampm) {
            case 0:
                ampmRes = R.string.datelib_am;
                break;
            case 1:
                ampmRes = R.string.datelib_pm;
                break;
            default:
                throw new IllegalArgumentException("Illegal value " + ampm + ", should be one of 0 (Calendar.AM) or 1 (Calendar.PM)");
        }
        String string = localizedResources.getString(ampmRes);
        Intrinsics.checkNotNullExpressionValue(string, "when (ampm) {\n        Ca\u2026PM} (Calendar.PM)\")\n    }");
        argsArr[2] = string;
        return FormatUtils.formatLocalized(argsArr, 3, locale, "%d:%02d %s", "format(locale, format, *args)");
    }

    public static final String formatTimeString(String $this$formatTimeString) {
        try {
            // Parsing and formatting both use the default time zone, so 18:30 comes back as 6:30
            // with the PM marker.
            Date date = new SimpleDateFormat("HH:mm", Locale.US).parse($this$formatTimeString);
            if (date != null) {
                return formatTime(date);
            }
            return "";
        } catch (ParseException ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
