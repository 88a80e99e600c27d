package app.db.dao;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The custom species as the screens read them; SpeciesDaoImpl is the Room implementation.
 */
public interface SpeciesDao {
    Flow<List<CustomSpecies>> getAllSpecies();
}
