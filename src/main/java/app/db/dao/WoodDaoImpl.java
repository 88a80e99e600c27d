package app.db.dao;

import p0.O_2;

import q0.C_2;
import q0.z_2;

public final class WoodDaoImpl {
    public final EntityInsertAdapter insertAdapter;
    public final WoodWriteAdapter updateAdapter;
    public final ClearAdapter deleteAdapter;
    public final z_2 database;

    public WoodDaoImpl(z_2 database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 1);
        new WoodWriteAdapter(database, 0);
        this.updateAdapter = new WoodWriteAdapter(database, 1);
        // kind 1 gives "DELETE FROM wood WHERE id = ?".
        this.deleteAdapter = new ClearAdapter(this, database, 1);
    }

    public final O_2 getWoodsByMeasure(String measureId, String userId) {
        // The 2 matches the two ? placeholders bound below.
        C_2 query = C_2.c(2, "SELECT * FROM wood WHERE measureId = ? AND userId = ?");
        // Bound in placeholder order: 1 is measureId, 2 is userId.
        query.f(1, measureId);
        query.f(2, userId);
        return q0.g_2.a(this.database, new String[]{"wood"}, new WoodQueryCallable(this, query, 0));
    }
}
