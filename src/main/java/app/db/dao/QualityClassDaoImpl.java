package app.db.dao;

import p0.O_2;

import q0.C_2;
import q0.z_2;

public final class QualityClassDaoImpl implements QualityClassDao {
    public final EntityInsertAdapter insertAdapter;
    public final QualityClassWriteAdapter deleteAdapter;
    public final QualityClassWriteAdapter updateAdapter;
    public final z_2 database;

    public QualityClassDaoImpl(z_2 database) {
        this.database = database;
        // Insert kind 0 is quality_class. Write kinds 0 and 1 select delete and update.
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        this.deleteAdapter = new QualityClassWriteAdapter(database, 0);
        this.updateAdapter = new QualityClassWriteAdapter(database, 1);
    }

    public final O_2 getAllQualityClasses() {
        // 0 matches the query having no ? placeholders.
        C_2 query = C_2.c(0, "SELECT * FROM quality_class");
        return q0.g_2.a(this.database, new String[]{"quality_class"}, new ListQueryCallable(this, query, 0));
    }
}
