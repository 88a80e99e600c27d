/*
 * Value object for a sample action that carries a phrase to clear. The constructor rejects a null
 * phrase, and equality and hash code depend on the phrase text alone.
 */
package app.tuning;

import kotlin.jvm.internal.Intrinsics;

public final class ClearPhrase implements SampleAction {
    public final String phrase;

    public ClearPhrase(String phrase) {
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        this.phrase = phrase;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearPhrase)) {
            return false;
        }
        return Intrinsics.areEqual(this.phrase, ((ClearPhrase) obj).phrase);
    }

    public final int hashCode() {
        return this.phrase.hashCode();
    }

    /**
     * For the phrase oak this prints Clear(phrase=oak).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Clear(phrase=");
        sb.append(this.phrase);
        sb.append(')');
        return sb.toString();
    }
}
