/*
 * Inserts CustomSpecies rows into species. Kind 0 aborts on a conflicting row, and any other kind
 * replaces it. Both variants bind name then id, so bind() and bindSpecies() behave the same for
 * either kind.
 */
package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SpeciesInsertAdapter extends EntityInsertionAdapter<Parcelable> {
    public final int kind;

    public SpeciesInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Name goes to placeholder 1, as NULL when absent. Id goes to placeholder 2, where nullif
     * turns 0 into NULL.
     */
    public final void bindSpecies(SupportSQLiteStatement statement, CustomSpecies customSpecies) {
        switch (this.kind) {
            case 0:
                String name = customSpecies.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                statement.bindLong(2, customSpecies.id);
                break;
            default:
                String replacedName = customSpecies.name;
                if (replacedName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, replacedName);
                }
                statement.bindLong(2, customSpecies.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `species` (`name`,`id`) VALUES (?,nullif(?, 0))";
            default:
                // OR REPLACE deletes the row that conflicts on a unique or primary key and inserts
                // the new one. For example, inserting a species with id 3 over an existing id 3
                // overwrites that row.
                return "INSERT OR REPLACE INTO `species` (`name`,`id`) VALUES (?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException for any entity that is not a CustomSpecies.
                bindSpecies(statement, (CustomSpecies) parcelable);
                break;
            default:
                bindSpecies(statement, (CustomSpecies) parcelable);
                break;
        }
    }
}
