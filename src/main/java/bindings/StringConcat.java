package bindings;

/** Joins a text and a number. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
