/*
 * Runs a prepared SELECT and maps every row to a name-and-id entity: QualityClass when kind is 0,
 * CustomSpecies otherwise. The DAO hands it a bound query and passes it to Room's flow builder,
 * which invokes call() on each refresh. The query is kept across calls and released only in
 * finalize(). The owner must be the DAO type that matches kind, because queryAll() casts it to
 * reach the database.
 */
package app.db.dao;

import android.database.Cursor;

import com.valtator.voicecaliper.internal.db.CustomSpecies;
import com.valtator.voicecaliper.internal.db.QualityClass;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ListQueryCallable implements Callable {
    public final Object owner;
    public final RoomSQLiteQuery query;
    public final int kind;

    public ListQueryCallable(Object owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return queryAll();
            default:
                return queryAll();
        }
    }

    @Override
    public final void finalize() {
        // Release returns the pooled query for reuse. It happens at garbage collection rather than
        // after call(), because the flow may run call() many times.
        int kind = this.kind;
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

    /**
     * Columns are looked up by name, so the SELECT may return them in any order, but a missing
     * name or id column throws. The list is presized to the cursor's row count, and an empty
     * result yields an empty list. The cursor is closed in finally even when mapping fails.
     */
    public final ArrayList queryAll() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Cursor cursor = DBUtil.query(((QualityClassDaoImpl) owner).db, query, false, null);
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL name maps to a null field rather than to a string.
                        list.add(new QualityClass(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getLong(idIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(((SpeciesDaoImpl) owner).database, query, false, null);
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new CustomSpecies(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getLong(idIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
