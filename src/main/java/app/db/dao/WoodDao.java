package app.db.dao;

/**
 * The wood table's DAO type as AppDb declares it; WoodDaoImpl is the Room implementation, and the
 * screens hold it directly.
 */
public interface WoodDao {
}
