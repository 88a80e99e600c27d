/*
 * Writes the chosen unit type into the preferences object it is handed. create binds that object
 * to a fresh copy in L$0, invoke runs that copy once, and invokeSuspend does the write with no
 * suspension point.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import com.valtator.voicecaliper.internal.UnitType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that saves the chosen UnitType under unitTypeKey.
 */
public final class SetUnitTypeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final UnitType $type;
    public final SettingsRepository this$0;

    public SetUnitTypeSuspend(SettingsRepository settingsRepository, UnitType unitType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$type = unitType;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SetUnitTypeSuspend setUnitTypeSuspend = new SetUnitTypeSuspend(this.this$0, this.$type, continuation);
        // The preferences reach invokeSuspend only through this field, so a block run without
        // create would find it null.
        setUnitTypeSuspend.L$0 = preferences;
        return setUnitTypeSuspend;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        // The first argument must be a MutablePreferences; any other type fails the cast.
        return ((SetUnitTypeSuspend) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the block was resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferenceStore = (MutablePreferences) this.L$0;
        // The value is stored as the enum constant name, so renaming a constant leaves earlier
        // saved values that no longer match any constant.
        preferenceStore.set(this.this$0.getUnitTypeKey(), this.$type.name());
        return Unit.INSTANCE;
    }
}
