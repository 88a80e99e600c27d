/*
 * Holds SettingsRepository.getMeasurementUnit's progress across a suspension; resuming saves the
 * delivered value and calls getMeasurementUnit again with this object to continue.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStateContinuation extends ContinuationImpl {
    /**
     * Value or failure delivered on resumption, read by getMeasurementUnit when it continues.
     */
    public Object result;
    public int label;
    public final SettingsRepository this$0;

    public SaveStateContinuation(SettingsRepository settingsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspended call resumes from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Returns getMeasurementUnit's result unchanged, the unit or the suspension marker.
        return this.this$0.getMeasurementUnit(this);
    }
}
