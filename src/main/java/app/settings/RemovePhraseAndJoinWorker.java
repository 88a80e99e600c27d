package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Suspend block that removes every exact copy of $measureId from the current app type's list and then
 * combines the rest with CollectionsKt.listOf($measureId).
 * $measureId goes in front of the rest, so the newest id comes first.
 */
public final class RemovePhraseAndJoinWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String $measureId;
    public final SettingsRepository this$0;

    public RemovePhraseAndJoinWorker(SettingsRepository settingsRepository, String measureId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$measureId = measureId;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        RemovePhraseAndJoinWorker removePhraseAndJoinWorker = new RemovePhraseAndJoinWorker(this.this$0, this.$measureId, continuation);
        removePhraseAndJoinWorker.L$0 = preferences;
        return removePhraseAndJoinWorker;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((RemovePhraseAndJoinWorker) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable remaining;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferenceStore = (MutablePreferences) this.L$0;
        Preferences.Key key = this.this$0.readAppType(preferenceStore).isStanding() ? this.this$0.getMeasureIdStandingKey() : this.this$0.getMeasureIdLyingKey();
        // The ids are stored as one string joined by "/-*-/".
        String stored = (String) preferenceStore.get(key);
        // The id is read before the null check because both branches feed it into the combined
        // list.
        String measureId = this.$measureId;
        if (stored != null) {
            List split = StringsKt.split(stored, new String[]{"/-*-/"}, false, 0);
            ArrayList kept = new ArrayList();
            remaining = kept;
            for (Object next : split) {
                if (!Intrinsics.areEqual((String) next, measureId)) {
                    kept.add(next);
                }
            }
        } else {
            remaining = EmptyList.INSTANCE;
        }
        // At most six ids are kept.
        String joined = CollectionsKt.joinToString((Iterable) CollectionsKt.take(CollectionsKt.plus((Collection) CollectionsKt.listOf(measureId), remaining), 6), (CharSequence) "/-*-/", "", "", -1, "...", null);
        preferenceStore.set(key, joined);
        return Unit.INSTANCE;
    }
}
