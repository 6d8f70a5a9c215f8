package app.util;

/**
 * Joins a text with one more part, e.g. part("a", 5) gives "a5".
 */
public final class TextParts {

    private TextParts() {
    }

    public static String part(String text, Object next) {
        return text + next;
    }
}
