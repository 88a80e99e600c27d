/*
 * Deletes or updates CustomSpecies rows in species by id: kind 0 selects the DELETE and any other
 * kind the UPDATE. Room compiles createQuery() once and calls bind() for each entity, and bind()
 * passes through to bindSpecies().
 */
package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SpeciesWriteAdapter extends EntityDeletionOrUpdateAdapter<Parcelable> {
    public final int kind;

    public SpeciesWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * The delete uses only placeholder 1. The update binds name at 1, the new id at 2 and the
     * matched id at 3. Both ids come from the same field, so the id is rewritten to its own value
     * and the row is found by it.
     */
    public final void bindSpecies(SupportSQLiteStatement statement, CustomSpecies customSpecies) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, customSpecies.id);
                break;
            default:
                String name = customSpecies.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                statement.bindLong(2, customSpecies.id);
                statement.bindLong(3, customSpecies.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `species` WHERE `id` = ?";
            default:
                // A constraint conflict aborts this statement and undoes its changes.
                return "UPDATE OR ABORT `species` SET `name` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                bindSpecies(statement, (CustomSpecies) parcelable);
                break;
            default:
                bindSpecies(statement, (CustomSpecies) parcelable);
                break;
        }
    }
}
