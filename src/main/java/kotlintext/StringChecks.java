package kotlintext;

import kotlin.text.StringsKt;

/** String tests of the screens' Java code, handed on to the Kotlin runtime. */
public final class StringChecks {
    private StringChecks() {
    }

    /** True for a text of nothing but blanks (or no characters). */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
