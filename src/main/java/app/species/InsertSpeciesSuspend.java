/*
 * Inserts a new custom species with the given name through the DAO's insert adapter inside a
 * blocking Room transaction, as a coroutine body bound to a SpeciesViewModel. invoke creates a
 * fresh copy tied to the caller's continuation and runs it straight away, and nothing in the body
 * suspends.
 */
package app.species;

import kotlin.ResultKt;

import app.db.dao.SpeciesDaoImpl;
import app.db.dao.SpeciesInsertAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InsertSpeciesSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SpeciesViewModel viewModel;
    public final String name;

    public InsertSpeciesSuspend(SpeciesViewModel speciesViewModel, String name, Continuation continuation) {
        super(2, continuation);
        this.viewModel = speciesViewModel;
        this.name = name;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new InsertSpeciesSuspend(this.viewModel, this.name, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InsertSpeciesSuspend) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast requires the view model's repository to be a SpeciesDaoImpl.
        SpeciesDaoImpl speciesDaoImpl = (SpeciesDaoImpl) this.viewModel.repository;
        // The species is built from the name alone; on this path its second constructor argument
        // is always 0L.
        CustomSpecies customSpecies = new CustomSpecies(this.name, 0L);
        RoomDatabase roomDatabase = speciesDaoImpl.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            SpeciesInsertAdapter speciesInsertAdapter = speciesDaoImpl.insertAdapter;
            // The statement is acquired from the adapter, and the inner finally releases it even
            // when bind or executeInsert throws, so it is handed back on every path.
            SupportSQLiteStatement statement = speciesInsertAdapter.acquire();
            try {
                speciesInsertAdapter.bind(statement, customSpecies);
                statement.executeInsert();
            } finally {
                speciesInsertAdapter.release(statement);
            }
            // Reached only when the insert succeeded; otherwise endTransaction rolls back and the
            // exception propagates to the launching coroutine.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
