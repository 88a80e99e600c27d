/*
 * Deletes one measure row by id inside a database transaction, as a coroutine body that captures a
 * view model and the id. The view model's app type decides whether the tree DAO or the wood DAO is
 * used. Both branches acquire the DAO's shared delete statement, bind the id, run it in a
 * transaction and release the statement. create copies the captured values into a fresh instance,
 * and invoke runs that instance's body at once.
 */
package app.measure;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteMeasureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeasureViewModel viewModel;
    public final long id;

    /**
     * Arity 2 matches the two-argument invoke; completion is the continuation that create hands
     * on.
     */
    public DeleteMeasureCoroutine(MeasureViewModel viewModel, long id, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.id = id;
    }

    /**
     * The value argument is ignored, so every instance made here deletes the same id as this one.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
                        return new DeleteMeasureCoroutine(viewModel, id, completion);
                    }

    /**
     * The delete runs synchronously inside this call and the body's result is dropped. invoke
     * returns Unit, while any exception from the delete propagates to the caller.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
                        DeleteMeasureCoroutine coroutine = (DeleteMeasureCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
                        Unit unit = Unit.INSTANCE;
                        coroutine.invokeSuspend(unit);
                        return unit;
                    }

    @Override
    public final Object invokeSuspend(Object result) {
                        // A failed resumption rethrows here, before any DAO is touched.
                        ResultKt.throwOnFailure(result);
                        MeasureViewModel viewModel = this.viewModel;
                        boolean standing = viewModel.appType.isStanding();
                        long measureId = this.id;
                        // Standing trees and felled wood are kept in different tables.
                        if (standing) {
                            TreeDao dao = viewModel.treeDao;
                            RoomDatabase db = dao.database;
                            // Room throws here if the calling thread is inside a suspending
                            // transaction, before a statement is acquired or bound.
                            db.assertNotSuspendingTransaction();
                            SharedSQLiteStatement statementHolder = dao.deleteAdapter;
                            SupportSQLiteStatement statement = statementHolder.acquire();
                            // Index 1 is the first placeholder in the delete statement.
                            statement.bindLong(1, measureId);
                            // The inner finally runs whether or not the statement throws. The
                            // outer finally always returns the statement to statementHolder
                            // through release, even if the inner block throws.
                            try {
                                db.beginTransaction();
                                try {
                                    // setTransactionSuccessful is reached only if the delete
                                    // returned, so endTransaction commits on success and rolls
                                    // back if it threw. The affected row count is discarded, so an
                                    // id matching no row completes like one that did.
                                    statement.executeUpdateDelete();
                                    db.setTransactionSuccessful();
                                } finally {
                                    db.endTransaction();
                                }
                            } finally {
                                statementHolder.release(statement);
                            }
                        } else {
                            // The wood DAO comes from the view model field woodDao.
                            WoodDaoImpl dao = viewModel.woodDao;
                            // Same order of steps as the standing branch, on the wood DAO's
                            // database and statement.
                            RoomDatabase db = dao.database;
                            db.assertNotSuspendingTransaction();
                            SharedSQLiteStatement statementHolder = dao.deleteAdapter;
                            SupportSQLiteStatement statement = statementHolder.acquire();
                            statement.bindLong(1, measureId);
                            try {
                                db.beginTransaction();
                                try {
                                    statement.executeUpdateDelete();
                                    db.setTransactionSuccessful();
                                } finally {
                                    db.endTransaction();
                                }
                            } finally {
                                statementHolder.release(statement);
                            }
                        }
                        return Unit.INSTANCE;
                    }
}
