package app.quality;

import androidx.lifecycle.ViewModel;

import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import context.ContextProvider;

public final class QualityViewModel extends ViewModel {
  public final QualityClassDao database;
  public final Flow state;
  public final ContextProvider contextProvider;

  public QualityViewModel(QualityClassDao database, ContextProvider contextProvider) {
    super();
    Intrinsics.checkNotNullParameter(contextProvider, "cxContextProvider");
    this.database = database;
    this.contextProvider = contextProvider;
    // The DAO must be a QualityClassDaoImpl; any other implementation fails this cast at
    // construction.
    this.state = ((QualityClassDaoImpl) database).getAllQualityClasses();
  }
}
