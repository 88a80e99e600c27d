package app.species;

import app.db.dao.SpeciesDao;
import app.db.dao.SpeciesDaoImpl;

import androidx.lifecycle.ViewModel;

import context.ContextProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

public final class SpeciesViewModel extends ViewModel {
    public final Flow speciesList;
    public final SpeciesDao repository;
    public final ContextProvider contextProvider;

    public SpeciesViewModel(SpeciesDao repository, ContextProvider cxContextProvider) {
        Intrinsics.checkNotNullParameter(cxContextProvider, "cxContextProvider");
        this.repository = repository;
        this.contextProvider = cxContextProvider;
        // Reads the species list once, at construction. A repository that is not a SpeciesDaoImpl
        // throws here.
        this.speciesList = ((SpeciesDaoImpl) repository).getAllSpecies();
    }

    /** Adds a custom species with that name; the body is InsertSpeciesSuspend, which never suspends. */
    public final void insertSpecies(String name) {
        new InsertSpeciesSuspend(this, name, null).invokeSuspend(Unit.INSTANCE);
    }

    /** Renames the custom species with the same id; the body is UpdateSpeciesSuspend. */
    public final void updateSpecies(CustomSpecies species) {
        new UpdateSpeciesSuspend(this, species, null).invokeSuspend(Unit.INSTANCE);
    }
}
