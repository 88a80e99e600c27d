/*
 * Exposes wood table access over one RoomDatabase: an insert adapter, an update adapter and a
 * delete-by-id statement, all built once, plus two flows. One flow streams the wood rows for a
 * given measure and user, and the other streams the distinct measure ids for a user. Each flow
 * re-runs whenever the wood table changes.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.valtator.voicecaliper.internal.db.WoodLying;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class WoodDaoImpl implements WoodDao {
    public final EntityInsertAdapter insertAdapter;
    public final WoodWriteAdapter updateAdapter;
    public final ClearAdapter deleteAdapter;
    public final RoomDatabase database;

    public WoodDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 1);
        new WoodWriteAdapter(database, 0);
        this.updateAdapter = new WoodWriteAdapter(database, 1);
        this.deleteAdapter = new ClearAdapter(this, database, 1);
    }

    public final Flow<List<WoodLying>> getWoodsByMeasure(String measureId, String userId) {
        // The 2 passed to acquire must equal the number of ? in the SQL. measureId is bound at 1
        // and userId at 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wood WHERE measureId = ? AND userId = ?", 2);
        query.bindString(1, measureId);
        query.bindString(2, userId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"wood"}, new WoodQueryCallable(this, query, 0));
    }

    public final Flow<List<String>> getMeasureIds(String userId) {
        // WoodQueryCallable kind 1 reads column 0, the measure id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT measureId FROM wood WHERE userId = ?", 1);
        query.bindString(1, userId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"wood"}, new WoodQueryCallable(this, query, 1));
    }
}
