/*
 * Flow collector that pushes each emitted value into the view model's Grammar state, with kind
 * deciding how. Kind 0 expects a corrections map and stores it on the state. Kind 1 expects
 * quality classes and sets their names as the state's quality class list. Any other kind passes
 * the list to saveQualities as is.
 */
package app.measure;

import app.grammar.Grammar;

import com.valtator.voicecaliper.internal.db.QualityClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class QualityListCollector implements FlowCollector {
    public final int kind;
    public final MeasureViewModel viewModel;

    public QualityListCollector(MeasureViewModel measureViewModel, int kind) {
        this.kind = kind;
        this.viewModel = measureViewModel;
    }

    /**
     * Reached from emit for every kind but 0, and repeats the kind check: kind 1 maps to names,
     * all others save the raw list.
     */
    public final Object persistQualities(List list) {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        MeasureViewModel measureViewModel = this.viewModel;
        switch (currentKind) {
            case 1:
                Grammar state = MeasureViewModel.getState(measureViewModel);
                List<QualityClass> qualityClasses = list;
                // Capacity is the list size, or 10 for a non-Collection iterable; e.g. three
                // classes preallocate three slots.
                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(qualityClasses, 10));
                for (QualityClass qualityClass : qualityClasses) {
                    names.add(qualityClass.name);
                }
                state.setQualityClasses(names);
                return unit;
            default:
                MeasureViewModel.getState(measureViewModel).saveQualities(list);
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (currentKind) {
            case 0:
                Map map = (Map) value;
                Grammar state = MeasureViewModel.getState(this.viewModel);
                state.getClass();
                // A null map throws here before corrections is replaced, leaving the previous map
                // in place.
                Intrinsics.checkNotNullParameter(map, "corrections");
                state.corrections = map;
                return unit;
            case 1:
                persistQualities((List) value);
                return unit;
            default:
                persistQualities((List) value);
                return unit;
        }
    }
}
