package app.util;

/** Ends the texts that toString() builds. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value and suffix, then returns the whole text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
