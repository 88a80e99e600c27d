/*
 * Coroutine body that writes an edited wood back to its table. It converts the wood to a standing
 * or lying entity according to the view model's app type, then runs the matching DAO's update
 * adapter inside a Room transaction. invoke builds a fresh instance with create and runs
 * invokeSuspend at once. The update is blocking, never suspends, and Unit is returned when it is
 * done.
 */
package app.measurepreview;

import com.valtator.voicecaliper.internal.AppType;
import com.valtator.voicecaliper.internal.Wood;
import com.valtator.voicecaliper.internal.db.WoodLying;
import com.valtator.voicecaliper.internal.db.WoodStanding;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class WoodSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeasurePreviewViewModel viewModel;
    public final Wood wood;

    public WoodSaveJob(Wood wood, MeasurePreviewViewModel measurePreviewViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = measurePreviewViewModel;
        this.wood = wood;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MeasurePreviewViewModel viewModel = this.viewModel;
        return new WoodSaveJob(this.wood, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WoodSaveJob woodSaveJob = (WoodSaveJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitVar = Unit.INSTANCE;
        woodSaveJob.invokeSuspend(unitVar);
        return unitVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MeasurePreviewViewModel viewModel = this.viewModel;
        AppType appType = viewModel.appType;
        // Ordinal 0 writes through the standing DAO and 1 through the lying DAO, so this mapping
        // depends on the order of AppType's constants. Any other ordinal writes nothing.
        int ordinal = appType.ordinal();
        Wood wood = this.wood;
        // Unlike the delete job, the table here follows the screen's app type, not the wood's own
        // standing flag.
        switch (ordinal) {
            case 0: {
                WoodStanding standingWood = wood.toStandingWood();
                TreeDao standingTreeDao = viewModel.standingRepository;
                RoomDatabase roomDatabase = standingTreeDao.database;
                // Room throws here if this thread is inside a suspending transaction, where a
                // blocking update is not allowed.
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // The update adapter matches the row by the entity's primary key; if no row
                    // matches, nothing changes and no error is raised.
                    standingTreeDao.updateAdapter.handle(standingWood);
                    // The transaction commits only if the update returned normally; an exception
                    // skips this line, and endTransaction rolls back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                break;
            }
            case 1: {
                // Same steps for a lying wood, using its own entity and DAO.
                WoodLying lyingWood = wood.toLyingWood();
                WoodDaoImpl lyingWoodDao = viewModel.lyingRepository;
                RoomDatabase roomDatabase = lyingWoodDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    lyingWoodDao.updateAdapter.handle(lyingWood);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
