/*
 * Immutable description of one sample slot on the tuning screen: its id, whether it is the started
 * one, its recognized phrase if any, and whether it is the ready slot. TuningState builds five of
 * these from its results.
 */
package app.tuning;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Sample {
    public final int id;
    public final boolean started;
    public final String phrase;
    public final boolean ready;
    public final boolean hasPhrase;

    /**
     * hasPhrase is false for a null phrase or a blank one (StringsKt.isBlank). Since it is derived from
     * phrase, equals and hashCode leave it out.
     */
    public Sample(int id, boolean started, String phrase, boolean ready) {
        this.id = id;
        this.started = started;
        this.phrase = phrase;
        this.ready = ready;
        this.hasPhrase = !(phrase == null || StringsKt.isBlank(phrase));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sample)) {
            return false;
        }
        Sample sample = (Sample) obj;
        return this.id == sample.id && this.started == sample.started && Intrinsics.areEqual(this.phrase, sample.phrase) && this.ready == sample.ready;
    }

    public final int hashCode() {
        // This is the usual 31-multiplier combination over the four compared fields. For example,
        // id 2, started true, phrase null and ready false gives ((2·31+1)·31+0)·31+0 = 60543.
        int idHash = Integer.hashCode(this.id) * 31;
        int startedHash = this.started ? 1 : 0;
        int withStarted = (idHash + startedHash) * 31;
        String phrase = this.phrase;
        int withPhrase = (withStarted + (phrase == null ? 0 : phrase.hashCode())) * 31;
        int readyHash = this.ready ? 1 : 0;
        return withPhrase + readyHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Sample(id=");
        sb.append(this.id);
        sb.append(", started=");
        sb.append(this.started);
        sb.append(", phrase=");
        sb.append(this.phrase);
        sb.append(", ready=");
        sb.append(this.ready);
        sb.append(')');
        return sb.toString();
    }
}
