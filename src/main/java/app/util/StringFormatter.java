/*
 * Formats with String.format using the first count arguments; a shorter array is padded with
 * nulls.
 */
package app.util;

import java.util.Arrays;

public final class StringFormatter {

    public static String formatArgs(Object[] args, int count, String format, String message) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        return formatted;
    }
}
