package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that marks the app as started by writing true under appStartedKey. It never writes
 * false.
 */
public final class SetFirstFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SettingsRepository this$0;

    public SetFirstFlagSuspend(SettingsRepository settingsRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetFirstFlagSuspend setFirstFlagSuspend = new SetFirstFlagSuspend(this.this$0, continuation);
        setFirstFlagSuspend.L$0 = obj;
        return setFirstFlagSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFirstFlagSuspend) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resume is rethrown before the store is touched, so nothing is
        // written after an error.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferenceStore = (MutablePreferences) this.L$0;
        preferenceStore.set(this.this$0.getAppStartedKey(), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
