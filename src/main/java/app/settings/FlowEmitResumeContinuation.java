/*
 * Continuation for SettingsMapper.emit: when a suspension ends, invokeSuspend stores the resumed
 * value and calls emit again with this object so it resumes at its saved label.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitResumeContinuation extends ContinuationImpl {
    /**
     * Value or failure supplied on resumption, which emit reads when it carries on.
     */
    public Object result;
    public int label;
    public final SettingsMapper this$0;

    public FlowEmitResumeContinuation(SettingsMapper settingsMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspended call resumes from its saved state.
        this.label |= Integer.MIN_VALUE;
        // emit's return value passes through unchanged: either a finished value or the marker that
        // it suspended once more.
        return this.this$0.emit(null, this);
    }
}
