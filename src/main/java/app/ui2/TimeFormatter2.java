/*
 * Turns an elapsed Duration into a localized relative-time phrase, and parses timestamp strings
 * into Date, returning null when parsing fails.
 */
package app.ui2;

import android.content.res.Resources;

import app.core.AppConfig;
import app.dialog.FormatUtils;

import com.bravoria.client.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeFormatter2 {
    public static final String formatTimeAgo(Duration duration) {
        // Strings come from resources for the locale currently held in AppConfig.localeLiveData,
        // not from the device default.
        Resources resources = AppConfig.INSTANCE.getLocalizedResources(AppConfig.localeLiveData.getValue());
        // Buckets are tested from largest to smallest. Whole weeks of 2 or 3 (14 to 27 days) use
        // the plural weeks string; 28 days or more fall through to the days branch, so 30 days
        // reads as 30 days.
        if (2 <= (duration.toDays() / 7) && (duration.toDays() / 7) < 4) {
            String string = resources.getString(R.string.timekeeper_weeks_ago_plural);
            // Locale.US fixes the number formatting, while the template string itself comes from
            // the localized resources.
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toDays() / 7)}, 1, Locale.US, string, "format(locale, format, *args)");
        }
        // 7 to 13 days gives a week count of 1 and the singular weeks string.
        if (1 == (duration.toDays() / 7)) {
            String string2 = resources.getString(R.string.timekeeper_weeks_ago_singular);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toDays() / 7)}, 1, Locale.US, string2, "format(locale, format, *args)");
        }
        // Each unit has a plural branch for counts above 1 and a singular branch for exactly 1;
        // for example 5 hours 59 minutes gives toHours 5 and the plural hours string.
        if (duration.toDays() > 1) {
            String string3 = resources.getString(R.string.timekeeper_days_ago_plural);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toDays())}, 1, Locale.US, string3, "format(locale, format, *args)");
        }
        if (duration.toDays() == 1) {
            String string4 = resources.getString(R.string.timekeeper_days_ago_singular);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toDays())}, 1, Locale.US, string4, "format(locale, format, *args)");
        }
        if (duration.toHours() > 1) {
            String string5 = resources.getString(R.string.timekeeper_hours_ago_plural);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toHours())}, 1, Locale.US, string5, "format(locale, format, *args)");
        }
        if (duration.toHours() == 1) {
            String string6 = resources.getString(R.string.timekeeper_hours_ago_singular);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toHours())}, 1, Locale.US, string6, "format(locale, format, *args)");
        }
        if (duration.toMinutes() > 1) {
            String string7 = resources.getString(R.string.timekeeper_minutes_ago_plural);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toMinutes())}, 1, Locale.US, string7, "format(locale, format, *args)");
        }
        if (duration.toMinutes() == 1) {
            String string8 = resources.getString(R.string.timekeeper_minutes_ago_singular);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toMinutes())}, 1, Locale.US, string8, "format(locale, format, *args)");
        }
        // Above 10 seconds the count is whole seconds truncated, so 45,500 ms is shown as 45.
        if (duration.toMillis() > 10000) {
            String string9 = resources.getString(R.string.timekeeper_seconds_ago_plural);
            return FormatUtils.formatLocalized(new Object[]{Long.valueOf(duration.toMillis() / 1000)}, 1, Locale.US, string9, "format(locale, format, *args)");
        }
        long toMillis = duration.toMillis();
        // From 0 to 10,000 ms the result is the just-now string; a negative duration matches no
        // branch and returns null.
        if (0L <= toMillis && toMillis <= 10000L) {
            return resources.getString(R.string.timekeeper_just_now);
        }
        return null;
    }

    /**
     * Parses an instant in ISO_INSTANT form; any parse failure prints the stack trace and returns
     * null instead of throwing.
     */
    public static final Date parseIso8601(String iso8601) {
        try {
            return Date.from(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(iso8601)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Date parseUtcDate(String dateString) {
        try {
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads. The wall-clock text is read as UTC. SimpleDateFormat.parse reads
            // from the start of the string and may ignore trailing text, while malformed input
            // yields null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
