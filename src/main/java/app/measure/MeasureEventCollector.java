/*
 * Reacts on the UI side to the measure screen's flows. With variant 0, each emitted MeasureEvent
 * is dispatched by its type or by comparison with the SimpleMeasureEvent constants. Recognized
 * values are written into the input fields after limit checks, and outcomes are spoken through
 * MeasureActivity's announce helpers or shown in a Snackbar. Some events call submitMeasure or
 * open the account prompt dialog. With any other variant the emitted list becomes a spinner's
 * items through updateAdapter. emit never suspends and always returns Unit.
 */
package app.measure;

import com.valtator.voicecaliper.R;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtator.voicecaliper.ui.measure.MeasureActivity;

import java.util.List;
import java.util.Objects;

import app.config.MeasureLimits;
import app.util.ViewUtils;
import app.databinding.MeasureBinding;
import app.ui.dialog.AccountPromptFragment;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.log.Logger;
import app.math.Rounding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import com.google.android.material.snackbar.Snackbar;

public final class MeasureEventCollector implements FlowCollector {
    // 0 handles measure events, 1 and others fill the spinners.
    public final int variant;
    public final MeasureBinding binding;
    public final MeasureActivity activity;

    public MeasureEventCollector(MeasureBinding measureBinding, MeasureActivity measureActivity, int variant) {
        this.variant = variant;
        this.binding = measureBinding;
        this.activity = measureActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MeasureBinding measureBinding = this.binding;
        MeasureActivity measureActivity = this.activity;
        switch (variant) {
            case 0:
                // A value that is not a MeasureEvent throws ClassCastException here, and an event
                // that matches none of the branches below does nothing.
                MeasureEvent measureEvent = (MeasureEvent) value;
                Objects.toString(measureEvent);
                Object[] args = new Object[0];
                Logger.debug(args);
                boolean woodAdded = measureEvent instanceof WoodAddedEvent;
                Object result = null;
                if (woodAdded) {
                    StringBuilder sb = new StringBuilder();
                    // The spoken confirmation is the species, a space, the diameter, a space, then
                    // the localized saved text.
                    sb.append(((WoodAddedEvent) measureEvent).species).append(" ").append(((WoodAddedEvent) measureEvent).diameter).append(" ").append(measureActivity.getString(R.string.saved));
                    String announcement = sb.toString();
                    MeasureActivity.announceText(measureActivity, announcement);
                    String nextWoodId = ((WoodAddedEvent) measureEvent).nextWoodId;
                    if (nextWoodId != null) {
                        measureBinding.woodIdEt.setText(nextWoodId, TextView.BufferType.EDITABLE);
                        result = unit;
                    }
                    // result stays null only when there is no next id, and then the field is
                    // cleared so the next entry starts empty.
                    if (result == null) {
                        EditText woodIdEt = measureBinding.woodIdEt;
                        woodIdEt.setText("", TextView.BufferType.EDITABLE);
                    }
                } else if (Intrinsics.areEqual(measureEvent, SimpleMeasureEvent.refreshRequired)) {
                    // A refresh-required event is reported to the user as a failed save.
                    MeasureActivity.announceMessage(measureActivity, R.string.save_failed);
                } else if (Intrinsics.areEqual(measureEvent, SimpleMeasureEvent.notRecognized)) {
                    MeasureActivity.announceMessage(measureActivity, R.string.not_recognized);
                } else if (measureEvent instanceof DiameterToSet) {
                    double diameter = ((DiameterToSet) measureEvent).diameter;
                    // Values above 150.0 are announced as rejected and leave the field unchanged.
                    // Exactly 150.0 is accepted.
                    // The limit is 150 cm; the field holds inches for IMPERIAL, so it is converted.
                    if (diameter > ViewUtils.convertDiameter(150.0d, measureActivity.getViewModel().unitType)) {
                        MeasureActivity.announceMessage(measureActivity, R.string.measure_too_large);
                    } else {
                        // The field is set before the auto-submit check, so a submit triggered by
                        // the checkbox runs with the new value already in place.
                        measureBinding.diameterEt.setText(String.valueOf(Rounding.round(diameter)));
                        if (measureBinding.autoSubmitCheckBox.isChecked()) {
                            measureActivity.submitMeasure();
                        }
                    }
                } else if (Intrinsics.areEqual(measureEvent, SimpleMeasureEvent.noValue)) {
                    MeasureActivity.announceMessage(measureActivity, R.string.measure_no_value);
                } else if (measureEvent instanceof ToggleEvent) {
                    // A toggle made by voice is answered by voice, and any other toggle shows a
                    // short Snackbar on the activity's root view.
                    if (((ToggleEvent) measureEvent).viaVoice) {
                        MeasureActivity.announceMessage(measureActivity, R.string.setting_toggled);
                    } else {
                        Snackbar.make(measureActivity.getBinding().root, measureActivity.getString(R.string.setting_toggled), Snackbar.LENGTH_SHORT).show();
                    }
                } else if (Intrinsics.areEqual(measureEvent, SimpleMeasureEvent.submitRequested)) {
                    // An explicit submit request submits whatever the auto-submit checkbox says.
                    measureActivity.submitMeasure();
                } else if (measureEvent instanceof NextIdValue) {
                    measureBinding.woodIdEt.setText(String.valueOf(((NextIdValue) measureEvent).nextId), TextView.BufferType.EDITABLE);
                } else if (Intrinsics.areEqual(measureEvent, SimpleMeasureEvent.upgradeRequired)) {
                    FragmentManager supportFragmentManager = measureActivity.getSupportFragmentManager();
                    FragmentManager fragmentManager = null;
                    // Showing a DialogFragment commits a fragment transaction, which throws once
                    // state is saved. In that case, or when the manager is destroyed, the prompt
                    // is dropped and not retried.
                    if (!supportFragmentManager.isDestroyed() && !supportFragmentManager.isStateSaved()) {
                        fragmentManager = supportFragmentManager;
                    }
                    if (fragmentManager != null) {
                        new AccountPromptFragment().show(fragmentManager, "UpgradeDialog");
                    }
                } else if (Intrinsics.areEqual(measureEvent, SimpleMeasureEvent.cancellationFailed)) {
                    MeasureActivity.announceMessage(measureActivity, R.string.cancel_failed);
                } else if (measureEvent instanceof CancellationSuccess) {
                    String woodId = ((CancellationSuccess) measureEvent).woodId;
                    // A null id leaves the field as it is, but the cancellation is still
                    // announced.
                    if (woodId != null) {
                        measureBinding.woodIdEt.setText(woodId);
                    }
                    MeasureActivity.announceMessage(measureActivity, R.string.cancel_done);
                } else if (measureEvent instanceof HeightToSet) {
                    double height = ((HeightToSet) measureEvent).height;
                    // maxHeight is in metres; the field holds feet for IMPERIAL.
                    if (height > ViewUtils.convertLength(MeasureLimits.maxHeight, measureActivity.getViewModel().unitType)) {
                        MeasureActivity.announceMessage(measureActivity, R.string.measure_too_large);
                    } else {
                        double rounded = Rounding.round(height);
                        measureBinding.input.setText(String.valueOf(rounded));
                        // Whole numbers are spoken without a fraction: 12.0 is announced as "12",
                        // while 12.5 stays "12.5".
                        if (rounded % 1.0d == 0.0d) {
                            MeasureActivity.announceText(measureActivity, String.valueOf((int) rounded));
                        } else {
                            MeasureActivity.announceText(measureActivity, String.valueOf(rounded));
                        }
                    }
                } else if (measureEvent instanceof SpeciesPosition) {
                    // The spinner shows the species at the given position and its name is spoken.
                    measureBinding.speciesSpinner.setSelection(((SpeciesPosition) measureEvent).position);
                    MeasureActivity.announceText(measureActivity, ((SpeciesPosition) measureEvent).name);
                } else if (measureEvent instanceof LogEvent) {
                    measureBinding.feedbackText.append(((LogEvent) measureEvent).rawText + ", ");
                    // 130 is View.FOCUS_DOWN, so the scroll view jumps to its end where the newest
                    // text is.
                    measureBinding.feedbackScroll.fullScroll(130);
                } else if (measureEvent instanceof WoodQualityKey) {
                    measureBinding.qualityClassSpinner.setSelection(((WoodQualityKey) measureEvent).quality.getPosition());
                    MeasureActivity.announceText(measureActivity, ((WoodQualityKey) measureEvent).quality.getName());
                } else if (measureEvent instanceof SortColumnKey) {
                    // Columns are matched by declaration position. Position 1 speaks height for
                    // standing trees and length otherwise, 2 speaks species, and 3 speaks quality.
                    // Position 0 and any other are silent.
                    int ordinal = ((SortColumnKey) measureEvent).column.ordinal();
                    if (ordinal == 1) {
                        MeasureActivity.announceMessage(measureActivity, measureActivity.getViewModel().appType.isStanding() ? R.string.height : R.string.length);
                    } else if (ordinal == 2) {
                        MeasureActivity.announceMessage(measureActivity, R.string.species);
                    } else if (ordinal == 3) {
                        MeasureActivity.announceMessage(measureActivity, R.string.quality);
                    }
                }
                return unit;
            // Both list variants share updateAdapter, which switches on variant again to pick the
            // spinner.
            case 1:
                updateAdapter((List) value);
                return unit;
            default:
                updateAdapter((List) value);
                return unit;
        }
    }

    /**
     * Variant 1 fills the species spinner and any other the quality-class spinner. A new
     * ArrayAdapter is set on each emission, so each list replaces the spinner's previous adapter.
     * Variant 0 never calls this from emit.
     */
    public final Object updateAdapter(List list) {
        Unit unit = Unit.INSTANCE;
        MeasureActivity measureActivity = this.activity;
        MeasureBinding measureBinding = this.binding;
        switch (variant) {
            case 1:
                measureBinding.speciesSpinner.setAdapter(new ArrayAdapter(measureActivity, R.layout.layout_spinner_item, list));
                return unit;
            default:
                measureBinding.qualityClassSpinner.setAdapter(new ArrayAdapter(measureActivity, R.layout.layout_spinner_item, list));
                return unit;
        }
    }
}
