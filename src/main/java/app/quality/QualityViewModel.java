package app.quality;

import androidx.lifecycle.ViewModel;

import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import context.ContextProvider;

import com.valtator.voicecaliper.internal.db.QualityClass;

import kotlin.Unit;

public final class QualityViewModel extends ViewModel {
  public final QualityClassDao database;
  public final Flow state;
  public final ContextProvider contextProvider;

  public QualityViewModel(QualityClassDao database, ContextProvider cxContextProvider) {
    super();
    Intrinsics.checkNotNullParameter(cxContextProvider, "cxContextProvider");
    this.database = database;
    this.contextProvider = cxContextProvider;
    // The DAO must be a QualityClassDaoImpl; any other implementation fails this cast at
    // construction.
    this.state = ((QualityClassDaoImpl) database).getAllQualityClasses();
  }

  /** Adds a quality class with that name; the body is InsertQualityClass, which never suspends. */
  public final void insertQuality(String name) {
    new InsertQualityClass(this, name, null).invokeSuspend(Unit.INSTANCE);
  }

  /** Renames the quality class with the same id; the body is ClearQualityClass (an update). */
  public final void updateQuality(QualityClass qualityClass) {
    new ClearQualityClass(this, qualityClass, null).invokeSuspend(Unit.INSTANCE);
  }
}
