/*
 * Menu action carrying the selected phrase, which may be null. Equality compares phrases
 * null-safely, and a null phrase hashes to 0.
 */
package app.tuning;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedPhrase implements MenuAction {
    public final String phrase;

    public SelectedPhrase(String phrase) {
        this.phrase = phrase;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedPhrase)) {
            return false;
        }
        return Intrinsics.areEqual(this.phrase, ((SelectedPhrase) obj).phrase);
    }

    public final int hashCode() {
        return this.phrase == null ? 0 : this.phrase.hashCode();
    }

    /**
     * A null phrase prints as SelectedPhrase(phrase=null).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectedPhrase(phrase=");
        sb.append(this.phrase);
        sb.append(')');
        return sb.toString();
    }
}
