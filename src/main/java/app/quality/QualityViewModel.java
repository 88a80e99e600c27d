package app.quality;

import androidx.lifecycle.ViewModel;

import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;

import app.intrinsics.Intrinsics;

import app.recycler.ViewState;

import app.provider.ContextProvider;

public final class QualityViewModel extends ViewModel {
  public final QualityClassDao database;
  public final ViewState state;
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
}
