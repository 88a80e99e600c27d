package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import q0.z_2;

/**
 * kind 0 deletes a species row by id. Other kinds update name and id of the row matched by that
 * id.
 */
public final class SpeciesWriteAdapter extends q0.j_2 {
    public final int kind;

    public SpeciesWriteAdapter(z_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    public final void bindSpecies(t0.g_2 statement, CustomSpecies customSpecies) {
        switch (this.kind) {
            case 0:
                statement.q(1, customSpecies.id);
                break;
            default:
                String name = customSpecies.name;
                if (name == null) {
                    statement.k(1);
                } else {
                    statement.f(1, name);
                }
                statement.q(2, customSpecies.id);
                // Parameter 3 is the WHERE id. It is bound from the same field as 2, so this
                // update never changes the id.
                statement.q(3, customSpecies.id);
                break;
        }
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `species` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `species` SET `name` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void z(t0.g_2 statement, Parcelable parcelable) {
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
