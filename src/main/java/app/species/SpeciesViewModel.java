/*
 * Holds the species DAO and exposes its species list as a Flow that is fetched once, in the
 * constructor. The insert, update and delete coroutine bodies reach the DAO through this object's
 * repository field.
 */
package app.species;

import app.db.dao.SpeciesDao;
import app.db.dao.SpeciesDaoImpl;

import androidx.lifecycle.ViewModel;

import context.ContextProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class SpeciesViewModel extends ViewModel {
    public final Flow speciesList;
    public final SpeciesDao repository;
    public final ContextProvider contextProvider;

    public SpeciesViewModel(SpeciesDao repository, ContextProvider contextProvider) {
        // Only contextProvider is null-checked; repository is used at once through a cast to
        // SpeciesDaoImpl.
        Intrinsics.checkNotNullParameter(contextProvider, "cxContextProvider");
        this.repository = repository;
        this.contextProvider = contextProvider;
        this.speciesList = ((SpeciesDaoImpl) repository).getAllSpecies();
    }
}
