package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.QualityClass;
import com.valtator.voicecaliper.internal.db.WoodLying;
import com.valtator.voicecaliper.internal.db.WoodStanding;

import q0.z_2;

/**
 * kind picks the table: 0 quality_class, 1 wood from WoodLying, any other value tree from
 * WoodStanding. The cast in z must match kind or it throws ClassCastException.
 */
public final class EntityInsertAdapter extends q0.j_2 {
    public final int kind;
    public final Object owner;

    public EntityInsertAdapter(Object owner, z_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted
                // without an explicit id. OR ABORT fails the statement on a constraint conflict
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `quality_class` (`name`,`id`) VALUES (?,nullif(?, 0))";
            case 1:
                return "INSERT OR ABORT INTO `wood` (`woodId`,`diameter`,`length`,`species`,`measureTimestampSec`,`measureId`,`userId`,`quality`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR ABORT INTO `tree` (`woodId`,`diameter`,`height`,`species`,`measureTimestampSec`,`measureId`,`userId`,`quality`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void z(t0.g_2 statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                QualityClass qualityClass = (QualityClass) parcelable;
                String name = qualityClass.name;
                if (name == null) {
                    statement.k(1);
                } else {
                    statement.f(1, name);
                }
                statement.q(2, qualityClass.id);
                break;
            case 1:
                WoodLying woodLying = (WoodLying) parcelable;
                String woodId = woodLying.woodId;
                if (woodId == null) {
                    statement.k(1);
                } else {
                    statement.f(1, woodId);
                }
                // diameter is a primitive and is always bound. length and the string columns may
                // be null.
                statement.l(2, woodLying.diameter);
                Double length = woodLying.length;
                if (length == null) {
                    statement.k(3);
                } else {
                    statement.l(3, length.doubleValue());
                }
                String species = woodLying.species;
                if (species == null) {
                    statement.k(4);
                } else {
                    statement.f(4, species);
                }
                statement.q(5, woodLying.measureTimestampSec);
                String measureId = woodLying.measureId;
                if (measureId == null) {
                    statement.k(6);
                } else {
                    statement.f(6, measureId);
                }
                String userId = woodLying.userId;
                if (userId == null) {
                    statement.k(7);
                } else {
                    statement.f(7, userId);
                }
                String quality = woodLying.quality;
                if (quality == null) {
                    statement.k(8);
                } else {
                    statement.f(8, quality);
                }
                statement.q(9, woodLying.id);
                break;
            default:
                WoodStanding woodStanding = (WoodStanding) parcelable;
                String treeWoodId = woodStanding.woodId;
                if (treeWoodId == null) {
                    statement.k(1);
                } else {
                    statement.f(1, treeWoodId);
                }
                // Same layout as wood, except column 3 is height instead of length.
                statement.l(2, woodStanding.diameter);
                Double height = woodStanding.height;
                if (height == null) {
                    statement.k(3);
                } else {
                    statement.l(3, height.doubleValue());
                }
                String treeSpecies = woodStanding.species;
                if (treeSpecies == null) {
                    statement.k(4);
                } else {
                    statement.f(4, treeSpecies);
                }
                statement.q(5, woodStanding.measureTimestampSec);
                String treeMeasureId = woodStanding.measureId;
                if (treeMeasureId == null) {
                    statement.k(6);
                } else {
                    statement.f(6, treeMeasureId);
                }
                String treeUserId = woodStanding.userId;
                if (treeUserId == null) {
                    statement.k(7);
                } else {
                    statement.f(7, treeUserId);
                }
                String treeQuality = woodStanding.quality;
                if (treeQuality == null) {
                    statement.k(8);
                } else {
                    statement.f(8, treeQuality);
                }
                statement.q(9, woodStanding.id);
                break;
        }
    }
}
