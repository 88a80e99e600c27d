/*
 * Gives Room the SQL for AppDb's schema at version 1 and the hooks around it: createAllTables
 * makes the four tables, dropAllTables removes them for a destructive migration, onCreate and
 * onOpen pass those events on to the database's callbacks, and onValidateSchema checks an existing
 * file against the expected columns. TABLES is the one list that both dropping and validating
 * walk.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valtator.voicecaliper.internal.db.AppDb_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Creates, drops, opens and checks AppDb's four tables: wood (WoodLying) and tree (WoodStanding)
 * with the same columns except length/height, quality_class (QualityClass) and species
 * (CustomSpecies).
 */
public final class AppDbOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Order matters for validation, because the first table that differs is the only one reported.
     */
    private static final String[] TABLES = {"wood", "tree", "quality_class", "species"};

    private final AppDb_Impl database;

    public AppDbOpenDelegate(AppDb_Impl database) {
        // The schema version that Room compares with the one stored in the file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement do nothing when the table is already there; id is the
        // only AUTOINCREMENT primary key, and length (height in tree) is the one nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wood` (`woodId` TEXT NOT NULL, `diameter` REAL NOT NULL, `length` REAL, `species` TEXT NOT NULL, `measureTimestampSec` INTEGER NOT NULL, `measureId` TEXT NOT NULL, `userId` TEXT NOT NULL, `quality` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tree` (`woodId` TEXT NOT NULL, `diameter` REAL NOT NULL, `height` REAL, `species` TEXT NOT NULL, `measureTimestampSec` INTEGER NOT NULL, `measureId` TEXT NOT NULL, `userId` TEXT NOT NULL, `quality` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quality_class` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `species` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Callbacks hear of the destructive migration only after all four tables are gone; a null
        // list means none were registered.
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database records the opened connection before any callback's onOpen runs.
        database.onDatabaseOpened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Compares each table found in the file with the one that createAllTables makes. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            Map<String, TableInfo.Column> columns = new HashMap<>();
            // wood and tree share eight columns and differ only in length versus height;
            // quality_class and species have just name.
            if (table.equals("wood") || table.equals("tree")) {
                column(columns, "woodId", "TEXT", true);
                column(columns, "diameter", "REAL", true);
                column(columns, table.equals("wood") ? "length" : "height", "REAL", false);
                column(columns, "species", "TEXT", true);
                column(columns, "measureTimestampSec", "INTEGER", true);
                column(columns, "measureId", "TEXT", true);
                column(columns, "userId", "TEXT", true);
                column(columns, "quality", "TEXT", true);
            } else {
                column(columns, "name", "TEXT", true);
            }
            // id is added for every table with primary key position 1; the columns built by column
            // get position 0, which marks them as outside the key.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            // The foreign-key and index sets are empty, so equals holds only when the file has
            // none on these tables.
            TableInfo expected = new TableInfo(table, columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(db, table);
            // Returns at the first mismatch with both table descriptions in the message, so a
            // later broken table shows up only once this one matches.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private static void column(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull) {
        columns.put(name, new TableInfo.Column(name, type, notNull, 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
}
