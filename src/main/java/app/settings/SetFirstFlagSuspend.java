/*
 * Suspend block for a preferences edit that sets the app-started flag to true. It takes no value,
 * so every run writes true and none ever clears the flag. create makes a copy with the preferences
 * bound to L$0, and invoke runs that copy at once.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFirstFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Preferences being edited; only set on the copy made by create.
     */
    public Object L$0;
    public final SettingsRepository this$0;

    public SetFirstFlagSuspend(SettingsRepository settingsRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetFirstFlagSuspend setFirstFlagSuspend = new SetFirstFlagSuspend(this.this$0, continuation);
        setFirstFlagSuspend.L$0 = preferences;
        return setFirstFlagSuspend;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((SetFirstFlagSuspend) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure delivered as result before any preference is written.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferenceStore = (MutablePreferences) this.L$0;
        preferenceStore.set(this.this$0.getAppStartedKey(), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
