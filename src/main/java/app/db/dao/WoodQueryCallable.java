/*
 * Runs a wood query for WoodDaoImpl, mapping rows to WoodLying objects when kind is 0 or to a list
 * of measure id strings otherwise. Room's flow runs call() each time the wood table changes, so
 * the same bound query is reused and returned to the pool only in finalize(). Each run opens its
 * own cursor and always closes it.
 */
package app.db.dao;

import android.database.Cursor;

import com.valtator.voicecaliper.internal.db.WoodLying;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WoodQueryCallable implements Callable {
    public final WoodDaoImpl owner;
    public final RoomSQLiteQuery query;
    /**
     * Kind 0 expects full wood rows and anything else a single-column result. The kind must match
     * the SQL the DAO put in the query.
     */
    public final int kind;

    public WoodQueryCallable(WoodDaoImpl owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryAll();
            default:
                return queryAll();
        }
    }

    @Override
    public final void finalize() {
        int kind = this.kind;
        // Releasing here rather than after call() keeps the query alive across every re-run of the
        // flow.
        RoomSQLiteQuery query = this.query;
        switch (kind) {
            case 0:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }

    public final ArrayList queryAll() {
        String quality;
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        WoodDaoImpl owner = this.owner;
        switch (kind) {
            case 0: {
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal is passed.
                Cursor cursor = DBUtil.query(owner.database, query, false, null);
                try {
                    // Columns are resolved by name once per run. A result missing any of these
                    // nine columns throws before any row is read.
                    int woodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "woodId");
                    int diameterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diameter");
                    int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int speciesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "species");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureTimestampSec");
                    int measureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Presized to the row count, so no rows gives an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String woodId = cursor.isNull(woodIdIndex) ? null : cursor.getString(woodIdIndex);
                        double diameter = cursor.getDouble(diameterIndex);
                        // length stays null for a NULL column, while diameter and
                        // measureTimestampSec are read as primitives.
                        Double length = cursor.isNull(lengthIndex) ? null : Double.valueOf(cursor.getDouble(lengthIndex));
                        String species = cursor.isNull(speciesIndex) ? null : cursor.getString(speciesIndex);
                        long measureTimestampSec = cursor.getLong(timestampIndex);
                        String measureId = cursor.isNull(measureIdIndex) ? null : cursor.getString(measureIdIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        if (cursor.isNull(qualityIndex)) {
                            quality = null;
                        } else {
                            quality = cursor.getString(qualityIndex);
                        }
                        // Constructor arguments follow the same column order as the wood INSERT
                        // and UPDATE: text id, diameter, length, species, timestamp, measure id,
                        // user id, quality, then row id.
                        list.add(new WoodLying(woodId, diameter, length, species, measureTimestampSec, measureId, userId, quality, cursor.getLong(idIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(owner.database, query, false, null);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, so the SQL must select the measure id first. A
                        // NULL measure id adds a null element.
                        list.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
