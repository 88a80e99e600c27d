/*
 * Deletes one custom species through the view model's DAO inside a blocking Room transaction,
 * packaged as a coroutine body bound to a SpeciesViewModel and one species. invoke builds a fresh
 * copy tied to the given continuation and runs invokeSuspend at once. The body has no suspension
 * point, so it runs to completion on whatever dispatcher it was launched on.
 */
package app.species;

import kotlin.ResultKt;

import app.db.dao.SpeciesDaoImpl;

import androidx.room.RoomDatabase;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteSpeciesSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CustomSpecies $species;
    public final SpeciesViewModel viewModel;

    public DeleteSpeciesSuspend(SpeciesViewModel speciesViewModel, CustomSpecies customSpecies, Continuation continuation) {
        super(2, continuation);
        this.viewModel = speciesViewModel;
        this.$species = customSpecies;
    }

    /**
     * Copies the captured view model and species into a new instance, so each launch gets its own
     * continuation.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new DeleteSpeciesSuspend(this.viewModel, this.$species, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteSpeciesSuspend) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast requires the repository to be a SpeciesDaoImpl; any other SpeciesDao fails here
        // with ClassCastException.
        SpeciesDaoImpl speciesDaoImpl = (SpeciesDaoImpl) this.viewModel.repository;
        CustomSpecies species = this.$species;
        RoomDatabase roomDatabase = speciesDaoImpl.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Unless setTransactionSuccessful is reached, endTransaction in the finally block rolls
        // back, so an exception from the delete leaves the table unchanged.
        roomDatabase.beginTransaction();
        try {
            speciesDaoImpl.deleteAdapter.handle(species);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
