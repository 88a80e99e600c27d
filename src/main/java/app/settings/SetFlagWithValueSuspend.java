/*
 * Suspend block for a preferences edit that writes the captured enabled value under the
 * use-assistant key. invoke builds a copy through create, binding the preferences to L$0 and
 * carrying the flag over, then runs it.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagWithValueSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Written as given; false is stored as false instead of removing the key.
     */
    public final boolean $enabled;
    public final SettingsRepository this$0;

    public SetFlagWithValueSuspend(SettingsRepository settingsRepository, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetFlagWithValueSuspend setFlagWithValueSuspend = new SetFlagWithValueSuspend(this.this$0, this.$enabled, continuation);
        setFlagWithValueSuspend.L$0 = preferences;
        return setFlagWithValueSuspend;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((SetFlagWithValueSuspend) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as result, so nothing is written in that case.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferenceStore = (MutablePreferences) this.L$0;
        preferenceStore.set(this.this$0.getUseAssistantKey(), Boolean.valueOf(this.$enabled));
        return Unit.INSTANCE;
    }
}
