/*
 * Coroutine body that removes one wood row from the database. The table is chosen by the wood's
 * own standing flag, not by the view model's app type. invoke builds a fresh instance through
 * create and runs invokeSuspend at once. The delete is a blocking Room statement that runs inside
 * invokeSuspend without suspending.
 */
package app.measurepreview;

import com.valtator.voicecaliper.internal.Wood;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes the wood from the table matching its type.
 */
public final class WoodDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wood wood;
    public final MeasurePreviewViewModel viewModel;

    public WoodDeleteJob(Wood wood, MeasurePreviewViewModel measurePreviewViewModel, Continuation completion) {
        super(2, completion);
        this.wood = wood;
        this.viewModel = measurePreviewViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WoodDeleteJob(this.wood, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WoodDeleteJob createVar = (WoodDeleteJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitVar = Unit.INSTANCE;
        createVar.invokeSuspend(unitVar);
        return unitVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Wood wood = this.wood;
        // The table follows the wood itself, so a wood is deleted from the table its isStanding
        // value names.
        boolean standing = wood.isStanding();
        MeasurePreviewViewModel viewModel = this.viewModel;
        if (standing) {
            TreeDao standingTreeDao = viewModel.standingRepository;
            long dbId = wood.getDbId();
            RoomDatabase roomDatabase = standingTreeDao.database;
            // Throws if the current thread is inside a suspending Room transaction, where this
            // blocking call is not allowed.
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = standingTreeDao.deleteAdapter;
            // acquire hands out the shared compiled delete statement. The outer finally must give
            // it back with release even when the delete throws.
            SupportSQLiteStatement sqliteStatement = statement.acquire();
            // Binds the row id as the first argument; SQLite argument indices start at 1.
            sqliteStatement.bindLong(1, dbId);
            try {
                roomDatabase.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    // Marked successful only after the delete returns; if it throws,
                    // endTransaction rolls the transaction back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                statement.release(sqliteStatement);
            }
        } else if (!standing) {
            // Same steps as above, run against the lying-wood DAO and its own delete statement.
            WoodDaoImpl lyingWoodDao = viewModel.lyingRepository;
            long dbId = wood.getDbId();
            RoomDatabase roomDatabase = lyingWoodDao.database;
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = lyingWoodDao.deleteAdapter;
            SupportSQLiteStatement sqliteStatement = statement.acquire();
            sqliteStatement.bindLong(1, dbId);
            try {
                roomDatabase.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                statement.release(sqliteStatement);
            }
        }
        return Unit.INSTANCE;
    }
}
