/*
 * Turns a quality class, a lying wood record or a standing tree record into an INSERT OR ABORT
 * row, with kind fixing both the SQL text and the binding path. Room compiles the statement from
 * createQuery() and calls bind() once per entity, so the placeholder order in each SQL string must
 * match the index order in bind(). The wood and tree branches bind their nine columns in the same
 * order: text id, diameter, length or height, species, timestamp, measure id, user id, quality,
 * then the row id.
 */
package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.QualityClass;
import com.valtator.voicecaliper.internal.db.WoodLying;
import com.valtator.voicecaliper.internal.db.WoodStanding;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityInsertAdapter extends EntityInsertionAdapter<Parcelable> {
    /**
     * Kind 0 is quality_class, 1 is wood and anything else is tree. It must match the entity type
     * passed to bind(), or the cast there throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) stores NULL instead of an id of 0: a QualityClass with id 0 is
                // inserted with a NULL id, while id 7 is inserted as 7. OR ABORT makes a
                // constraint conflict fail this statement and undo its changes.
                return "INSERT OR ABORT INTO `quality_class` (`name`,`id`) VALUES (?,nullif(?, 0))";
            case 1:
                return "INSERT OR ABORT INTO `wood` (`woodId`,`diameter`,`length`,`species`,`measureTimestampSec`,`measureId`,`userId`,`quality`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR ABORT INTO `tree` (`woodId`,`diameter`,`height`,`species`,`measureTimestampSec`,`measureId`,`userId`,`quality`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                QualityClass qualityClass = (QualityClass) parcelable;
                String name = qualityClass.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                // The id is bound raw, and the SQL's nullif turns 0 into NULL.
                statement.bindLong(2, qualityClass.id);
                break;
            case 1:
                WoodLying woodLying = (WoodLying) parcelable;
                String woodId = woodLying.woodId;
                if (woodId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, woodId);
                }
                statement.bindDouble(2, woodLying.diameter);
                // length is a boxed Double, so a missing length can be stored as NULL, unlike
                // diameter, which always holds a number.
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
                // This is the ninth placeholder, inside nullif, so an id of 0 inserts NULL.
                statement.bindLong(9, woodLying.id);
                break;
            default:
                // Same layout as the wood branch, but column 3 holds height instead of length,
                // matching the tree INSERT text.
                WoodStanding woodStanding = (WoodStanding) parcelable;
                String treeWoodId = woodStanding.woodId;
                if (treeWoodId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, treeWoodId);
                }
                statement.bindDouble(2, woodStanding.diameter);
                Double height = woodStanding.height;
                if (height == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, height.doubleValue());
                }
                String treeSpecies = woodStanding.species;
                if (treeSpecies == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, treeSpecies);
                }
                statement.bindLong(5, woodStanding.measureTimestampSec);
                String treeMeasureId = woodStanding.measureId;
                if (treeMeasureId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, treeMeasureId);
                }
                String treeUserId = woodStanding.userId;
                if (treeUserId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, treeUserId);
                }
                String treeQuality = woodStanding.quality;
                if (treeQuality == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, treeQuality);
                }
                statement.bindLong(9, woodStanding.id);
                break;
        }
    }
}
