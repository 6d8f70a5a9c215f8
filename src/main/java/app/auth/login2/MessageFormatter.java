/*
 * Formats with the given locale, appends to the builder and returns the builder's whole content.
 */
package app.auth.login2;

import java.util.Locale;

public final class MessageFormatter {
    public static String appendFormatted(Locale locale, String s, Object[] args, StringBuilder sb) {
        sb.append(String.format(locale, s, args));
        return sb.toString();
    }
}
