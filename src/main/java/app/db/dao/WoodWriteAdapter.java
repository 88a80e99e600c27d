/*
 * Deletes or updates WoodLying rows in the wood table by id: kind 0 selects the DELETE and any
 * other kind the full-row UPDATE. Room compiles createQuery() and calls bind() for each entity,
 * and bind() casts it and hands off to bindWood(). The binding for each kind must follow its SQL's
 * placeholder order exactly.
 */
package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.WoodLying;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WoodWriteAdapter extends EntityDeletionOrUpdateAdapter<Parcelable> {
    /**
     * Fixed at construction, so one adapter always runs the same statement.
     */
    public final int kind;

    public WoodWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * The update binds ten parameters: the nine SET columns in createQuery() order, then the WHERE id at 10.
     * Reordering or adding a column in createQuery() means shifting every index here.
     */
    public final void bindWood(SupportSQLiteStatement statement, WoodLying woodLying) {
        switch (this.kind) {
            case 0:
                // The DELETE has a single placeholder, so only the id is bound.
                statement.bindLong(1, woodLying.id);
                break;
            default:
                // Each nullable reference field is checked, so a null becomes SQL NULL instead of
                // reaching bindString or bindDouble.
                String woodId = woodLying.woodId;
                if (woodId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, woodId);
                }
                statement.bindDouble(2, woodLying.diameter);
                Double length = woodLying.length;
                if (length == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, length.doubleValue());
                }
                String species = woodLying.species;
                if (species == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, species);
                }
                statement.bindLong(5, woodLying.measureTimestampSec);
                String measureId = woodLying.measureId;
                if (measureId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, measureId);
                }
                String userId = woodLying.userId;
                if (userId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userId);
                }
                String quality = woodLying.quality;
                if (quality == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, quality);
                }
                statement.bindLong(9, woodLying.id);
                // The same id is used for the WHERE match, so the row keeps its id. For example, a
                // WoodLying with id 12 binds 12 at both 9 and 10 and updates the row with id 12 in
                // place.
                statement.bindLong(10, woodLying.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `wood` WHERE `id` = ?";
            default:
                // Unlike the insert, the id is bound raw here with no nullif, so an id of 0
                // matches only a row whose id is 0.
                return "UPDATE OR ABORT `wood` SET `woodId` = ?,`diameter` = ?,`length` = ?,`species` = ?,`measureTimestampSec` = ?,`measureId` = ?,`userId` = ?,`quality` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                // A non-WoodLying entity makes this cast throw ClassCastException.
                bindWood(statement, (WoodLying) parcelable);
                break;
            default:
                bindWood(statement, (WoodLying) parcelable);
                break;
        }
    }
}
