/*
 * Immutable snapshot of the tuning screen: the phrases recognized so far, which sample id is
 * started, and whether the recognizer is ready. The constructor derives five Sample rows and
 * hasResults from these three values. copy builds a modified snapshot, and equals and hashCode
 * cover only the three inputs, since everything else follows from them.
 */
package app.tuning;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class TuningState {
    public final boolean hasResults;
    public final List results;
    public final boolean recognitionReady;
    public final Integer startedSampleId;
    public final ArrayList samples;

    public TuningState(List results, Integer startedSampleId, boolean recognitionReady) {
        Intrinsics.checkNotNullParameter(results, "results");
        this.results = results;
        this.startedSampleId = startedSampleId;
        this.recognitionReady = recognitionReady;
        // One sample slot for each id from 0 to 4
        IntProgression range = new IntRange(0, 4);
        ArrayList samples = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int id = iterator.nextInt();
            Integer started;
            // Sample id gets results[id], or null past the end. It is started only when
            // startedSampleId equals id, and ready only when the recognizer is ready and id equals
            // the result count. With results [oak, pine] and ready true, samples 0 and 1 hold
            // phrases and sample 2 is the ready one; at five or more results no sample is ready.
            samples.add(new Sample(id, (started = this.startedSampleId) != null && started.intValue() == id,
                    (String) CollectionsKt.getOrNull(this.results, id),
                    this.recognitionReady && this.results.size() == id));
        }
        this.samples = samples;
        this.hasResults = this.results.size() > 0;
    }

    /**
     * Each set mask bit keeps the state's own field and ignores the argument: bit 1 keeps results,
     * bit 2 keeps startedSampleId and bit 4 keeps recognitionReady. For example, mask 4 with
     * results R and a null id builds (R, null, the state's readiness).
     */
    public static TuningState copy(TuningState state, List results, Integer startedSampleId, boolean recognitionReady, int mask) {
        if ((mask & 1) != 0) results = state.results;
        if ((mask & 2) != 0) startedSampleId = state.startedSampleId;
        if ((mask & 4) != 0) recognitionReady = state.recognitionReady;
        state.getClass();
        Intrinsics.checkNotNullParameter(results, "results");
        return new TuningState(results, startedSampleId, recognitionReady);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TuningState)) {
            return false;
        }
        TuningState other = (TuningState) obj;
        if (!Intrinsics.areEqual(this.results, other.results)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startedSampleId, other.startedSampleId)) {
            return false;
        }
        return this.recognitionReady == other.recognitionReady;
    }

    @Override
    public final int hashCode() {
        int result = this.results.hashCode() * 31;
        Integer startedSampleId = this.startedSampleId;
        int result2 = (result + (startedSampleId == null ? 0 : startedSampleId.hashCode())) * 31;
        return result2 + (this.recognitionReady ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "TuningState(results=" + this.results + ", startedSampleId=" + this.startedSampleId + ", recognitionReady=" + this.recognitionReady + ")";
    }
}
