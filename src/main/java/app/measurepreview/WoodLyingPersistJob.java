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
public final class WoodLyingPersistJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wood wood;
    public final MeasurePreviewViewModel database;

    public WoodLyingPersistJob(Wood wood, MeasurePreviewViewModel measurePreviewViewModel, Continuation completion) {
        super(2, completion);
        this.wood = wood;
        this.database = measurePreviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WoodLyingPersistJob(this.wood, this.database, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WoodLyingPersistJob createVar = (WoodLyingPersistJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitVar = Unit.INSTANCE;
        createVar.invokeSuspend(unitVar);
        return unitVar;
    }

    @Override
    public final Object invokeSuspend(Object getOrNull) {
        // Runs before any database access.
        ResultKt.throwOnFailure(getOrNull);
        Wood wood = this.wood;
        // The wood's own standing flag picks the table, not the view model's app type.
        boolean standing = wood.isStanding();
        MeasurePreviewViewModel viewModel = this.database;
        if (standing) {
            TreeDao standingTreeDao = viewModel.standingRepository;
            long dbId = wood.getDbId();
            RoomDatabase roomDatabase = standingTreeDao.database;
            // Room check made before starting a blocking transaction on this thread.
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = standingTreeDao.deleteAdapter;
            // The shared statement is always released in the outer finally, even when the delete
            // throws.
            SupportSQLiteStatement sqliteStatement = statement.acquire();
            // The wood's database id is the statement's only parameter.
            sqliteStatement.bindLong(1, dbId);
            try {
                roomDatabase.beginTransaction();
                try {
                    // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the transaction back.
                    sqliteStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                statement.release(sqliteStatement);
            }
        } else if (!standing) {
            WoodDaoImpl lyingWoodDao = viewModel.lyingRepository;
            long dbId2 = wood.getDbId();
            RoomDatabase roomDatabase2 = lyingWoodDao.database;
            roomDatabase2.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement2 = lyingWoodDao.deleteAdapter;
            SupportSQLiteStatement sqliteStatement2 = statement2.acquire();
            sqliteStatement2.bindLong(1, dbId2);
            try {
                roomDatabase2.beginTransaction();
                try {
                    sqliteStatement2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
            } finally {
                statement2.release(sqliteStatement2);
            }
        }
        return Unit.INSTANCE;
    }
}
