package app.db.dao;

import android.database.Cursor;

import com.valtator.voicecaliper.internal.db.CustomSpecies;
import com.valtator.voicecaliper.internal.db.QualityClass;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import q0.C_2;

/**
 * kind 0 reads QualityClass rows and needs owner to be QualityClassDaoImpl. Other kinds read
 * CustomSpecies and need SpeciesDaoImpl. Both map only name and id.
 */
public final class ListQueryCallable implements Callable {
    public final Object owner;
    public final C_2 query;
    public final int kind;

    public ListQueryCallable(Object owner, C_2 query, int kind) {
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

    /**
     * The query is released only at garbage collection, so every call() can run the same query
     * object.
     */
    @Override
    public final void finalize() {
        int kind = this.kind;
        C_2 query = this.query;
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
        int kind = this.kind;
        C_2 query = this.query;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Cursor cursor = A.l_2.B1(((QualityClassDaoImpl) owner).database, query);
                try {
                    int nameIndex = A.l_2.p0(cursor, "name");
                    int idIndex = A.l_2.p0(cursor, "id");
                    // Sized from the row count. An empty result gives an empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL name becomes null, while id is read as a plain long.
                        list.add(new QualityClass(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getLong(idIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = A.l_2.B1(((SpeciesDaoImpl) owner).database, query);
                try {
                    int nameIndex = A.l_2.p0(cursor, "name");
                    int idIndex = A.l_2.p0(cursor, "id");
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
