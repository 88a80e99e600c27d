package common;

/** String joining for the code that builds texts and paths. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    /** Appends value and suffix, then returns the whole text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
