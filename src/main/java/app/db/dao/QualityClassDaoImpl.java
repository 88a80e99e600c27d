/*
 * Provides quality_class access over one RoomDatabase: an insert adapter, a delete-by-id adapter
 * and an update adapter, all built once, plus a query that streams every row.
 * getAllQualityClasses() wraps a fresh SELECT in a flow that re-reads the table whenever
 * quality_class changes.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.valtator.voicecaliper.internal.db.QualityClass;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class QualityClassDaoImpl implements QualityClassDao {
    public final EntityInsertAdapter insertAdapter;
    public final QualityClassWriteAdapter deleteAdapter;
    public final QualityClassWriteAdapter updateAdapter;
    public final RoomDatabase db;

    public QualityClassDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        this.deleteAdapter = new QualityClassWriteAdapter(database, 0);
        this.updateAdapter = new QualityClassWriteAdapter(database, 1);
    }

    public final Flow<List<QualityClass>> getAllQualityClasses() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quality_class", 0);
        // Kind 0 tells ListQueryCallable to build QualityClass objects and to cast this owner to
        // QualityClassDaoImpl.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"quality_class"}, new ListQueryCallable(this, query, 0));
    }
}
