/*
 * Binds a QualityClass into either a delete or an update statement on quality_class, both keyed by
 * id. Room takes the SQL from createQuery() and calls bind() for each entity, and bind() delegates
 * to bindEntity().
 */
package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.QualityClass;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * kind 0 deletes by id and any other kind updates name and id. The second super argument is 0
 * here, while the insert adapters pass 1.
 * (That argument picked Room's base class: EntityDeletionOrUpdateAdapter here, EntityInsertionAdapter
 * there.)
 */
public final class QualityClassWriteAdapter extends EntityDeletionOrUpdateAdapter<Parcelable> {
    public final int kind;

    public QualityClassWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * The update binds the id twice: at 2 as the new value of the id column and at 3 in the WHERE
     * clause, so the row keeps its id. For example, id 4 binds SET id = 4 WHERE id = 4. The delete
     * binds only the id, at 1.
     */
    public final void bindEntity(SupportSQLiteStatement statement, QualityClass qualityClass) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, qualityClass.id);
                break;
            default:
                String name = qualityClass.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                statement.bindLong(2, qualityClass.id);
                statement.bindLong(3, qualityClass.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `quality_class` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint conflict fail this statement and undo its changes.
                return "UPDATE OR ABORT `quality_class` SET `name` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if anything other than a QualityClass is
                // passed.
                bindEntity(statement, (QualityClass) parcelable);
                break;
            default:
                bindEntity(statement, (QualityClass) parcelable);
                break;
        }
    }
}
