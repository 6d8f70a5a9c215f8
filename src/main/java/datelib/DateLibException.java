package datelib;

/**
 * Thrown when a calendar field holds a value that has no name, such as a day of the week outside
 * 1..7 or a month outside 0..11.
 */
public final class DateLibException extends IllegalArgumentException {

    public DateLibException(String message) {
        super(message);
    }
}
