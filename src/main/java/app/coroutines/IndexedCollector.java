package app.coroutines;

import app.tuning.TuningState;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.valtator.voicecaliper.internal.db.CustomSpecies;
import com.valtator.voicecaliper.internal.db.QualityClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector behind IndexedFlow: maps each upstream value by variant and emits the result
 * downstream.
 */
public final class IndexedCollector implements FlowCollector<Object> {
    public final FlowCollector downstream;
    public final int variant;

    public IndexedCollector(FlowCollector downstream, int variant) {
        this.downstream = downstream;
        this.variant = variant;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 3: {
                // The measure screen's quality spinner: the quality classes' names.
                List<String> names = new ArrayList<>();
                for (Object qualityClass : (List) value) {
                    names.add(((QualityClass) qualityClass).name);
                }
                return this.downstream.emit(names, continuation);
            }
            case 4: {
                // The measure screen's species spinner: the species' names.
                List<String> names = new ArrayList<>();
                for (Object species : (List) value) {
                    names.add(((CustomSpecies) species).name);
                }
                return this.downstream.emit(names, continuation);
            }
            case 5:
                // The measure screen's count of woods.
                return this.downstream.emit(((List) value).size(), continuation);
            case 6: {
                // The tuning menu's ticks: the phrases with stored corrections. They are keyed by the
                // lowercased phrase (SelectedPhrase), the form the rows compare with.
                Set<String> phrases = new LinkedHashSet<String>(((Map<String, ?>) value).keySet());
                return this.downstream.emit(phrases, continuation);
            }
            case 7:
                // The tuning screen's sample rows.
                return this.downstream.emit(((TuningState) value).samples, continuation);
            case 8:
                // Whether the tuning screen has a result to store.
                return this.downstream.emit(((TuningState) value).hasResults, continuation);
            default:
                throw new IllegalArgumentException("Unknown variant " + this.variant);
        }
    }
}
