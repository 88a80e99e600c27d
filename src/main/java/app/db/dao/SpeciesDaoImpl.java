/*
 * Provides species table access over one RoomDatabase, building its statement adapters once in the
 * constructor and exposing a flow of all rows. getAllSpecies() hands a query to Room, which
 * re-runs it whenever the species table changes.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class SpeciesDaoImpl implements SpeciesDao {
    public final SpeciesInsertAdapter insertAdapter;
    public final SpeciesWriteAdapter deleteAdapter;
    public final SpeciesWriteAdapter updateAdapter;
    public final RoomDatabase database;

    public SpeciesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SpeciesInsertAdapter(database, 0);
        new SpeciesInsertAdapter(database, 1);
        this.deleteAdapter = new SpeciesWriteAdapter(database, 0);
        this.updateAdapter = new SpeciesWriteAdapter(database, 1);
        new ClearAdapter(this, database, 0);
    }

    public final Flow<List<CustomSpecies>> getAllSpecies() {
        // No ? placeholders, hence an argument count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM species", 0);
        // Kind 1 makes ListQueryCallable build CustomSpecies objects and cast this owner to
        // SpeciesDaoImpl to reach its database.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"species"}, new ListQueryCallable(this, query, 1));
    }
}
