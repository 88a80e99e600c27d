/*
 * Room database base class with one DAO accessor each for quality classes, species, wood and
 * trees; the concrete subclass creates the DAOs.
 */
package com.valtator.voicecaliper.internal.db;

import app.db.dao.QualityClassDao;
import app.db.dao.SpeciesDao;
import app.db.dao.TreeDao;
import app.db.dao.WoodDao;

import androidx.room.RoomDatabase;

public abstract class AppDb extends RoomDatabase {

    public abstract QualityClassDao qualityClassDao();

    public abstract SpeciesDao speciesDao();

    public abstract WoodDao woodDao();

    public abstract TreeDao treeDao();
}
