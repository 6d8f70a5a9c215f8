package app.util;

/**
 * Builds text from parts in order, each part appended as String.valueOf would show it.
 */
public final class TextBuilders {

    private TextBuilders() {
    }

    public static StringBuilder build(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
