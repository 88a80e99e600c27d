package app.db.dao;

import p0.O_2;

import q0.C_2;
import q0.z_2;

public final class SpeciesDaoImpl implements SpeciesDao {
    public final SpeciesInsertAdapter insertAdapter;
    public final SpeciesWriteAdapter deleteAdapter;
    public final SpeciesWriteAdapter updateAdapter;
    public final z_2 database;

    public SpeciesDaoImpl(z_2 database) {
        this.database = database;
        this.insertAdapter = new SpeciesInsertAdapter(database, 0);
        new SpeciesInsertAdapter(database, 1);
        this.deleteAdapter = new SpeciesWriteAdapter(database, 0);
        this.updateAdapter = new SpeciesWriteAdapter(database, 1);
        new ClearAdapter(this, database, 0);
    }

    public final O_2 getAllSpecies() {
        // No ? placeholders, hence 0 as the first argument.
        C_2 query = C_2.c(0, "SELECT * FROM species");
        // kind 1 makes ListQueryCallable map rows to CustomSpecies and cast owner to
        // SpeciesDaoImpl.
        return q0.g_2.a(this.database, new String[]{"species"}, new ListQueryCallable(this, query, 1));
    }
}
