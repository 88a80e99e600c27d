package text;

import kotlin.text.StringsKt;

/**
 * The Kotlin string functions that the Java screens call, handed on to kotlin.text.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
