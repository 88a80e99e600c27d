/*
 * ViewModel holding the quality-class DAO that the insert, update and delete coroutine bodies
 * read, and exposing every quality class as a Flow fetched once at construction. The DAO must be a
 * QualityClassDaoImpl, or construction throws.
 */
package app.quality;

import androidx.lifecycle.ViewModel;

import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import context.ContextProvider;

public final class QualityViewModel extends ViewModel {
  public final QualityClassDao qualityClassDao;
  public final Flow state;
  public final ContextProvider contextProvider;

  public QualityViewModel(QualityClassDao qualityClassDao, ContextProvider contextProvider) {
    super();
    Intrinsics.checkNotNullParameter(contextProvider, "cxContextProvider");
    this.qualityClassDao = qualityClassDao;
    this.contextProvider = contextProvider;
    this.state = ((QualityClassDaoImpl) qualityClassDao).getAllQualityClasses();
  }
}
