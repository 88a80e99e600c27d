/*
 * Concrete Room database for the wood, tree, quality_class and species tables. It builds the
 * invalidation tracker over those four tables and opens SQLite through the framework open helper,
 * with AppDbOpenDelegate handling create and open. Each DAO is created lazily, once, behind
 * double-checked locking. clearAllTables empties every table in one transaction and then compacts
 * the file. callbacks() and onDatabaseOpened() let the delegate reach RoomDatabase's protected
 * state; onDatabaseOpened must run when the database opens so the handle and tracker are set
 * before queries use them.
 */
package com.valtator.voicecaliper.internal.db;

import app.db.AppDbOpenDelegate;
import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;
import app.db.dao.SpeciesDao;
import app.db.dao.SpeciesDaoImpl;
import app.db.dao.TreeDao;
import app.db.dao.WoodDao;
import app.db.dao.WoodDaoImpl;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

@SuppressWarnings("unchecked")
public final class AppDb_Impl extends AppDb {
  /**
   * The DAO fields are volatile so the unlocked first read in each accessor sees a fully built DAO
   * that another thread published under the lock.
   */
  public volatile WoodDao woodDao;

  public volatile TreeDao treeDao;

  public volatile QualityClassDaoImpl qualityClassDao;

  public volatile SpeciesDaoImpl speciesDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The tracker reports changes only for the four tables named here; no shadow tables or views
    // are mapped.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "wood","tree","quality_class","species");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The identity hash is the MD5 of AppDbOpenDelegate's CREATE TABLE statements.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDbOpenDelegate(this), "3cd7d79ff8e2160b369978a23e42a4a8");
    final Context context = config.context;
    final String name = config.name;
    Intrinsics.checkNotNullParameter(context, "context");
    // null check on the configured open-helper factory
    ((FrameworkSQLiteOpenHelperFactory)config.sqliteOpenHelperFactory).getClass();
    // Both false flags are passed straight to the framework helper: the no-backup directory is not
    // used and data loss on recovery is not allowed.
    return new FrameworkSQLiteOpenHelper(context, name, _openCallback, false, false);
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // Empty because no auto-migrations are declared.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(WoodDao.class, Collections.emptyList());
    _typeConvertersMap.put(TreeDao.class, Collections.emptyList());
    _typeConvertersMap.put(QualityClassDao.class, Collections.emptyList());
    _typeConvertersMap.put(SpeciesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final WoodDao woodDao() {
    // The first check skips the lock once the DAO exists; the second check, under the lock, stops
    // two threads that both saw null from each building a DAO.
    if (woodDao != null) {
      return woodDao;
    } else {
      synchronized(this) {
        if(woodDao == null) {
          woodDao = new WoodDaoImpl(this);
        }
        return woodDao;
      }
    }
  }

  @Override
  public final TreeDao treeDao() {
    if (treeDao != null) {
      return treeDao;
    } else {
      synchronized(this) {
        if(treeDao == null) {
          treeDao = new TreeDao(this);
        }
        return treeDao;
      }
    }
  }

  @Override
  public final QualityClassDao qualityClassDao() {
    if (qualityClassDao != null) {
      return qualityClassDao;
    } else {
      synchronized(this) {
        if(qualityClassDao == null) {
          qualityClassDao = new QualityClassDaoImpl(this);
        }
        return qualityClassDao;
      }
    }
  }

  @Override
  public final SpeciesDao speciesDao() {
    if (speciesDao != null) {
      return speciesDao;
    } else {
      synchronized(this) {
        if(speciesDao == null) {
          speciesDao = new SpeciesDaoImpl(this);
        }
        return speciesDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Called on the main thread, this throws before any table is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wood`");
      _db.execSQL("DELETE FROM `tree`");
      _db.execSQL("DELETE FROM `quality_class`");
      _db.execSQL("DELETE FROM `species`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete failed: the checkpoint flushes the write-ahead log, and VACUUM then
      // shrinks the file; VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * For AppDbOpenDelegate, which sits outside RoomDatabase's package and cannot reach its
   * protected callbacks and open state itself.
   */
  public final List<? extends RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  /**
   * Stores the handle that RoomDatabase's queries use, then starts the invalidation tracker on
   * that same handle.
   */
  public final void onDatabaseOpened(final SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}
