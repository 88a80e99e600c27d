package app.text;

/** Text helpers of the speech results. */
public final class Texts {
    private Texts() {
    }

    /** The text between the first open and the last close character, or null without both. */
    public static String between(String text, char open, char close) {
        int start = text.indexOf(open);
        int end = text.lastIndexOf(close);
        return start < 0 || end <= start ? null : text.substring(start + 1, end);
    }
}
