/*
 * Formats a string with an explicit locale, using only the first count arguments; message labels
 * the null check on the result.
 */
package app.dialog;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {
    public static final String formatLocalized(Object[] args, int count, Locale locale, String fmt, String message) {
        // copyOf pads with nulls past args.length; with Locale.GERMANY, "%.1f" and 1.5 give "1,5".
        String b64 = String.format(locale, fmt, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(b64, message);
        return b64;
    }
}
