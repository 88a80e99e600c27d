package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.WoodLying;

import q0.z_2;

/**
 * kind 0 deletes a wood row by id. Other kinds update all nine columns of the row matched by id.
 */
public final class WoodWriteAdapter extends q0.j_2 {
    public final int kind;

    public WoodWriteAdapter(z_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    /**
     * The update binds ten parameters: the nine SET columns in o() order, then the WHERE id at 10.
     * Reordering or adding a column in o() means shifting every index here.
     */
    public final void bindWood(t0.g_2 statement, WoodLying woodLying) {
        switch (this.kind) {
            case 0:
                statement.q(1, woodLying.id);
                break;
            default:
                String woodId = woodLying.woodId;
                if (woodId == null) {
                    statement.k(1);
                } else {
                    statement.f(1, woodId);
                }
                // diameter is a primitive double and is always bound, while length is a Double and
                // may be null.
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
                // Both 9 and 10 come from the same id, so the update never moves a row to a new
                // id.
                statement.q(10, woodLying.id);
                break;
        }
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `wood` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `wood` SET `woodId` = ?,`diameter` = ?,`length` = ?,`species` = ?,`measureTimestampSec` = ?,`measureId` = ?,`userId` = ?,`quality` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void z(t0.g_2 statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                bindWood(statement, (WoodLying) parcelable);
                break;
            default:
                bindWood(statement, (WoodLying) parcelable);
                break;
        }
    }
}
