/*
 * Coroutine body that builds a new quality class from label and inserts it in one Room
 * transaction. It binds the row on a pooled statement taken from the DAO's insert adapter. invoke
 * creates a fresh instance and runs invokeSuspend at once with Unit; the body never suspends, so
 * the insert blocks the calling thread until it commits.
 */
package app.quality;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.db.dao.EntityInsertAdapter;
import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;

import com.valtator.voicecaliper.internal.db.QualityClass;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class InsertQualityClass extends SuspendLambda implements Function2<Object, Object, Object> {
  public final QualityViewModel viewModel;
  public final String label;

  public InsertQualityClass(QualityViewModel viewModel, String label, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.label = label;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new InsertQualityClass(this.viewModel, this.label, completion);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    InsertQualityClass task = (InsertQualityClass) create((CoroutineScope) coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    // Rethrows a failure delivered as the resume value instead of inserting.
    ResultKt.throwOnFailure(object);
    QualityClassDao qualityClassDao = this.viewModel.qualityClassDao;
    // Every call builds its own entity from label, so repeated calls with the same label insert
    // separate rows.
    QualityClass qualityClass = new QualityClass(this.label, 0L);
    QualityClassDaoImpl dao = (QualityClassDaoImpl) qualityClassDao;
    RoomDatabase db = dao.db;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      EntityInsertAdapter adapter = dao.insertAdapter;
      // The statement is borrowed from the adapter and released in finally, so it goes back even
      // when bind or executeInsert throws. The row id returned by executeInsert is not used.
      SupportSQLiteStatement statement = adapter.acquire();
      try {
        adapter.bind(statement, qualityClass);
        statement.executeInsert();
      } finally {
        adapter.release(statement);
      }
      // Reached only when the insert did not throw; otherwise endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return Unit.INSTANCE;
  }
}
