package app.db.dao;

import android.os.Parcelable;

import com.valtator.voicecaliper.internal.db.CustomSpecies;

import q0.z_2;

/**
 * kind 0 inserts with OR ABORT and other kinds with OR REPLACE. Binding is the same for both: name
 * at 1, id at 2.
 */
public final class SpeciesInsertAdapter extends q0.j_2 {
    public final int kind;

    public SpeciesInsertAdapter(z_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
    }

    public final void bindSpecies(t0.g_2 statement, CustomSpecies customSpecies) {
        switch (this.kind) {
            case 0:
                String name = customSpecies.name;
                if (name == null) {
                    statement.k(1);
                } else {
                    statement.f(1, name);
                }
                // An id of 0 becomes NULL through nullif in the statement.
                statement.q(2, customSpecies.id);
                break;
            default:
                String replacedName = customSpecies.name;
                if (replacedName == null) {
                    statement.k(1);
                } else {
                    statement.f(1, replacedName);
                }
                statement.q(2, customSpecies.id);
                break;
        }
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `species` (`name`,`id`) VALUES (?,nullif(?, 0))";
            default:
                // OR REPLACE deletes a conflicting existing row and inserts this one instead of
                // failing.
                return "INSERT OR REPLACE INTO `species` (`name`,`id`) VALUES (?,nullif(?, 0))";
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
