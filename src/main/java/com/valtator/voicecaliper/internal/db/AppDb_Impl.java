package com.valtator.voicecaliper.internal.db;

import app.db.AppDbOpenDelegate;
import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;
import app.db.dao.SpeciesDao;
import app.db.dao.SpeciesDaoImpl;
import app.db.dao.TreeDao;
import app.db.dao.WoodDao;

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

import q0.B_2;
import q0.h_2;
import q0.r_2;

import t0.d_2;

import u0.g_2;

@SuppressWarnings("unchecked")
public final class AppDb_Impl extends AppDb {
  /**
   * These fields are volatile so that the lock-free first read in each accessor sees a fully built
   * DAO.
   */
  public volatile WoodDao woodDao;

  public volatile TreeDao treeDao;

  public volatile QualityClassDaoImpl qualityClassDao;

  public volatile SpeciesDaoImpl speciesDao;

  @Override
  public final r_2 d() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Registers the four table names, with no shadow tables and no views.
    return new r_2(this, shadowTablesMap, viewTables, "wood","tree","quality_class","species");
  }

  @Override
  public final d_2 e(final h_2 config) {
    final B_2 _openCallback = new B_2(config, new AppDbOpenDelegate(this));
    final Context context = config.a;
    final String name = config.b;
    Intrinsics.checkNotNullParameter(context, "context");
    // null check on the configured open-helper factory
    ((z1.e_2)config.c).getClass();
    return new g_2(context, name, _openCallback, false, false);
  }

  /**
   * There are no auto-migrations: the given specs map is ignored and an empty list is returned.
   */
  @Override
  public final List f(final LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final Set h() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map i() {
    // Each DAO is registered with an empty converter list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(WoodDao.class, Collections.emptyList());
    _typeConvertersMap.put(TreeDao.class, Collections.emptyList());
    _typeConvertersMap.put(QualityClassDao.class, Collections.emptyList());
    _typeConvertersMap.put(SpeciesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final WoodDao woodDao() {
    // Double-checked locking. Once the field is set, the fast path skips the lock. The second
    // check inside the lock stops two threads from each building a DAO.
    if (woodDao != null) {
      return woodDao;
    } else {
      synchronized(this) {
        if(woodDao == null) {
          woodDao = new WoodDao(this);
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

  /**
   * The field holds the Impl type, while the method returns the interface.
   */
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
}
