package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.QualityClass;

import q0.z_2;

/**
 * kind 0 deletes by id and any other kind updates name and id. The second super argument is 0
 * here, while the insert adapters pass 1.
 */
public final class QualityClassWriteAdapter extends q0.j_2 {
    public final int kind;

    public QualityClassWriteAdapter(z_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    public final void bindEntity(t0.g_2 statement, QualityClass qualityClass) {
        switch (this.kind) {
            case 0:
                statement.q(1, qualityClass.id);
                break;
            default:
                String name = qualityClass.name;
                if (name == null) {
                    statement.k(1);
                } else {
                    statement.f(1, name);
                }
                // id is bound twice: 2 is the new value in SET and 3 is the WHERE match, so the
                // row always keeps its id.
                statement.q(2, qualityClass.id);
                statement.q(3, qualityClass.id);
                break;
        }
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `quality_class` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `quality_class` SET `name` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void z(t0.g_2 statement, Parcelable parcelable) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (QualityClass) parcelable);
                break;
            default:
                bindEntity(statement, (QualityClass) parcelable);
                break;
        }
    }
}
