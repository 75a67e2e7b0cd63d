/*
 * An abstract Room database with one DAO accessor. Room creates the concrete subclass.
 */
package com.lansarix.ts.jhandimunda.game.play.database;

import androidx.room.RoomDatabase;

import app.dao.PlayerSettingsDao;

import java.util.List;
import java.util.Map;

/**
 * The player and settings database ("player_db"). Room loads OriginDatabase_Impl beside it.
 */
public abstract class OriginDatabase extends RoomDatabase {

    /**
     * Returns the single DAO that serves both the players and the settings tables.
     */
    public abstract PlayerSettingsDao playerDao();

    // Public here, so SingletonSwitchingProvider can check the converters it was given against them.
    @Override
    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();
}
