package app.measure;

import com.valtator.voicecaliper.internal.Wood;
import com.valtator.voicecaliper.internal.db.WoodLying;
import com.valtator.voicecaliper.internal.db.WoodStanding;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector behind MappedFlow: turns each list of table rows (kind 0 standing trees, kind 1
 * felled logs) into Woods in the view model's unit type and emits it downstream.
 */
public final class MappingCollector implements FlowCollector<Object> {
    public final FlowCollector downstream;
    public final MeasureViewModel viewModel;
    public final int kind;

    public MappingCollector(FlowCollector downstream, MeasureViewModel viewModel, int kind) {
        this.downstream = downstream;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List<Wood> woods = new ArrayList<>();
        for (Object row : (List<?>) value) {
            woods.add(kind == 0 ? Wood.Companion.fromStanding((WoodStanding) row, viewModel.unitType)
                    : Wood.Companion.fromLying((WoodLying) row, viewModel.unitType));
        }
        return downstream.emit(woods, continuation);
    }
}
