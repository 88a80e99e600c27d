/*
 * Supplies the SQL for a shared, reusable delete statement on one of three tables, chosen once by
 * the constructor's kind. The caller binds any id placeholder and then executes the statement.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * kind picks the SQL in createQuery().
 */
public final class ClearAdapter extends SharedSQLiteStatement {
    public final int kind;
    public final Object owner;

    public ClearAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM species";
            case 1:
                return "DELETE FROM wood WHERE id = ?";
            // Any kind other than 0 or 1 lands here and deletes from tree.
            default:
                return "DELETE FROM tree WHERE id = ?";
        }
    }
}
