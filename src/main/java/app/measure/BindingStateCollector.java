/*
 * Copies values from a coroutine flow into the measure screen's views, and variant decides how
 * each value is read: 0 as a number shown in the count text, 1 as the selected MeasureColumn whose
 * label is activated, and any other as whether the feedback scroll area shows. emit updates the
 * views directly and returns Unit without suspending.
 */
package app.measure;

import android.view.View;

import app.databinding.MeasureBinding;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BindingStateCollector implements FlowCollector {
    // Selects which part of the binding this collector updates.
    public final int variant;
    public final MeasureBinding binding;

    public BindingStateCollector(MeasureBinding binding, int variant) {
        this.variant = variant;
        this.binding = binding;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MeasureBinding measureBinding = this.binding;
        switch (variant) {
            case 0:
                measureBinding.countText.setText(String.valueOf(((Number) value).intValue()));
                return unit;
            case 1:
                MeasureColumn measureColumn = (MeasureColumn) value;
                // Each label is activated only for its own column, so at most one of the four is
                // active at a time.
                measureBinding.speciesLabel.setActivated(measureColumn == MeasureColumn.SPECIES);
                boolean qualityActive = false;
                measureBinding.heightLabel.setActivated(measureColumn == MeasureColumn.HEIGHT);
                measureBinding.diameterLabel.setActivated(measureColumn == MeasureColumn.DIAMETER);
                if (measureColumn == MeasureColumn.QUALITY_CLASS) {
                    qualityActive = true;
                }
                measureBinding.qualityClassLabel.setActivated(qualityActive);
                return unit;
            default:
                boolean visible = ((Boolean) value).booleanValue();
                View feedbackScroll = measureBinding.feedbackScroll;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the area but keeps its
                // space in the layout.
                feedbackScroll.setVisibility(visible ? 0 : 4);
                return unit;
        }
    }
}
