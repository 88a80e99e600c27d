/*
 * Coroutine body that removes one quality class through the DAO's delete adapter inside a single
 * Room transaction. The create, invoke and invokeSuspend chain is the same as for the update body.
 * invoke runs the work directly and returns Unit, so the whole delete completes on whichever
 * thread runs the coroutine.
 */
package app.quality;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;

import com.valtator.voicecaliper.internal.db.QualityClass;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

public final class DeleteQualityClass extends SuspendLambda implements Function2<Object, Object, Object> {
  public final QualityViewModel viewModel;
  public final QualityClass qualityClass;

  public DeleteQualityClass(QualityViewModel viewModel, QualityClass qualityClass, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.qualityClass = qualityClass;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new DeleteQualityClass(this.viewModel, this.qualityClass, completion);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    DeleteQualityClass task = (DeleteQualityClass) create((CoroutineScope) coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    // A failure passed as the resume value is rethrown here, so no delete is attempted after an
    // upstream error.
    ResultKt.throwOnFailure(object);
    QualityClassDao qualityClassDao = this.viewModel.qualityClassDao;
    QualityClass qualityClass = this.qualityClass;
    // A DAO that is not QualityClassDaoImpl fails this cast before any transaction begins.
    QualityClassDaoImpl dao = (QualityClassDaoImpl) qualityClassDao;
    RoomDatabase db = dao.db;
    // Room throws if this runs inside a suspending transaction, because the blocking begin and end
    // pair below cannot nest in one.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      dao.deleteAdapter.handle(qualityClass);
      db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; without the success mark set above, the delete is rolled
      // back.
      db.endTransaction();
    }
    return Unit.INSTANCE;
  }
}
