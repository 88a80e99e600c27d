/*
 * Suspend block for a preferences edit that records the chosen app type under the app-type key.
 * create copies the block with the preferences bound to L$0 and the same type, and invoke runs
 * that copy immediately.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;

import com.valtator.voicecaliper.internal.AppType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetTypeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Stored by its enum constant name, so reading it back must match constant names exactly.
     */
    public final AppType $type;
    public final SettingsRepository this$0;

    public SetTypeSuspend(SettingsRepository settingsRepository, AppType appType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$type = appType;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetTypeSuspend setTypeSuspend = new SetTypeSuspend(this.this$0, this.$type, continuation);
        setTypeSuspend.L$0 = preferences;
        return setTypeSuspend;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((SetTypeSuspend) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferenceStore = (MutablePreferences) this.L$0;
        // name() yields the constant's declared name; renaming a constant would leave earlier
        // stored values unmatched.
        preferenceStore.set(this.this$0.getAppTypeKey(), this.$type.name());
        return Unit.INSTANCE;
    }
}
