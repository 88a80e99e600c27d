/*
 * Suspend block that edits preferences and removes every copy of one measure id from the current
 * app type's stored list. readAppType picks the key: standing types use the standing key, all
 * others the lying key. The stored string is split, matching entries are dropped, and the rest are
 * rejoined in order and written back under the same key. With no stored entry, the empty string is
 * written.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

import java.util.ArrayList;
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
 * Suspend block that removes one measure id from the list of the current app type; create binds the
 * PreferenceStore to L$0.
 */
public final class RemovePhraseWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Preferences this run edits; set by create before invokeSuspend reads it.
     */
    public Object L$0;
    public final String $measureId;
    public final SettingsRepository this$0;

    public RemovePhraseWorker(SettingsRepository settingsRepository, String measureId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$measureId = measureId;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        RemovePhraseWorker removePhraseWorker = new RemovePhraseWorker(this.this$0, this.$measureId, continuation);
        removePhraseWorker.L$0 = preferences;
        return removePhraseWorker;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        // Each call runs a fresh copy made by create, so one instance can serve several edits
        // without sharing L$0.
        return ((RemovePhraseWorker) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable remaining;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferenceStore = (MutablePreferences) this.L$0;
        Preferences.Key key = this.this$0.readAppType(preferenceStore).isStanding() ? this.this$0.getMeasureIdStandingKey() : this.this$0.getMeasureIdLyingKey();
        // The ids are stored as one string joined by "/-*-/".
        String stored = (String) preferenceStore.get(key);
        if (stored != null) {
            // Limit 0 keeps every piece, empty ones included; for example, "a/-*-/b/-*-/a" with id
            // "a" leaves [b].
            List split = StringsKt.split(stored, new String[]{"/-*-/"}, false, 0);
            String measureId = this.$measureId;
            ArrayList kept = new ArrayList();
            remaining = kept;
            for (Object next : split) {
                // Exact, case-sensitive string comparison; every matching entry is dropped, not
                // just the first.
                if (!Intrinsics.areEqual((String) next, measureId)) {
                    kept.add(next);
                }
            }
        } else {
            remaining = EmptyList.INSTANCE;
        }
        // With limit -1 nothing is truncated, so every kept id is written; an emptied list is
        // stored as "" and the key stays present.
        preferenceStore.set(key, CollectionsKt.joinToString(remaining, (CharSequence) "/-*-/", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }
}
