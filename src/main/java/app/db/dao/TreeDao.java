/*
 * Reads and writes the tree table through Room: two queries return Flows that run again whenever
 * tree changes, and adapters handle insert, update and delete. Query is the Callable that each
 * Flow runs; by its kind it turns the cursor into WoodStanding rows or plain strings.
 * UpdateAdapter reuses the insert adapter's binding, so both keep the same column order.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtator.voicecaliper.internal.db.WoodStanding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The DAO of table tree (standing trees, with height instead of length): the twin of WoodDaoImpl.
 */
public final class TreeDao {
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Parcelable> updateAdapter;
    public final ClearAdapter deleteAdapter;
    public final RoomDatabase database;

    public TreeDao(RoomDatabase database) {
        this.database = database;
        // Built first because the update adapter below takes it to bind its first nine parameters.
        this.insertAdapter = new EntityInsertAdapter(this, database, 2);
        this.updateAdapter = new UpdateAdapter(database, insertAdapter);
        // kind 2 gives "DELETE FROM tree WHERE id = ?".
        this.deleteAdapter = new ClearAdapter(this, database, 2);
    }

    public final Flow<List<WoodStanding>> getWoodsByMeasure(String measureId, String userId) {
        // Both parameters must match, so a measure id is looked up only among one user's rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tree WHERE measureId = ? AND userId = ?", 2);
        query.bindString(1, measureId);
        query.bindString(2, userId);
        // Not run in a transaction; the tables array makes Room query again whenever tree is
        // written, and kind 0 maps whole rows.
        return CoroutinesRoom.createFlow(database, false, new String[]{"tree"}, new Query(database, query, 0));
    }

    public final Flow<List<String>> getMeasureIds(String userId) {
        // DISTINCT gives each measure id once, however many trees it has; kind 1 reads just that
        // column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT measureId FROM tree WHERE userId = ?", 1);
        query.bindString(1, userId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"tree"}, new Query(database, query, 1));
    }

    /** UPDATE OR ABORT of all nine columns of the tree row with the same id. */
    static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Parcelable> {
        private final EntityInsertAdapter insert;

        UpdateAdapter(RoomDatabase database, EntityInsertAdapter insert) {
            super(database);
            this.insert = insert;
        }

        @Override
        public final String createQuery() {
            // id is set to itself, so the row keeps its key; OR ABORT makes a constraint failure
            // abort only this statement.
            return "UPDATE OR ABORT `tree` SET `woodId` = ?,`diameter` = ?,`height` = ?,`species` = ?,`measureTimestampSec` = ?,`measureId` = ?,`userId` = ?,`quality` = ?,`id` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Parcelable parcelable) {
            // Parameters 1 to 9 are the insert's, in the same order; 10 is the WHERE id.
            insert.bind(statement, parcelable);
            statement.bindLong(10, ((WoodStanding) parcelable).id);
        }
    }

    /** kind 0 maps full tree rows into WoodStanding; other kinds read column 0 as a string. */
    @SuppressWarnings("unchecked")
    static final class Query implements Callable {
        private final RoomDatabase database;
        private final RoomSQLiteQuery query;
        private final int kind;

        Query(RoomDatabase database, RoomSQLiteQuery query, int kind) {
            this.database = database;
            this.query = query;
            this.kind = kind;
        }

        @Override
        public List call() {
            // Runs the query afresh on each call; the cursor is closed in finally even when a
            // column lookup or the mapping throws.
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                List list = new ArrayList(cursor.getCount());
                // Any non-zero kind takes this single-column path, and a NULL in column 0 becomes
                // a null entry.
                if (kind != 0) {
                    while (cursor.moveToNext()) {
                        list.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return list;
                }
                // The indices are found by name, so the column order of SELECT * does not matter,
                // and a missing column throws instead of reading the wrong one.
                int woodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "woodId");
                int diameterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diameter");
                int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int speciesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "species");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureTimestampSec");
                int measureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureId");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                while (cursor.moveToNext()) {
                    // height is the only nullable column; getDouble would give 0 for NULL, so the
                    // column is checked first and stays null.
                    Double height = cursor.isNull(heightIndex) ? null : cursor.getDouble(heightIndex);
                    list.add(new WoodStanding(cursor.getString(woodIdIndex), cursor.getDouble(diameterIndex), height,
                            cursor.getString(speciesIndex), cursor.getLong(timestampIndex), cursor.getString(measureIdIndex),
                            cursor.getString(userIdIndex), cursor.getString(qualityIndex), cursor.getLong(idIndex)));
                }
                return list;
            } finally {
                cursor.close();
            }
        }

        /** As in WoodQueryCallable, the query serves every call() and is released with the flow. */
        @Override
        protected void finalize() {
            query.release();
        }
    }
}
