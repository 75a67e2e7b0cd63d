/*
 * Defines how Room builds, opens and clears the two-table database at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite open helper factory.
 * The delegate creates or drops the tables and starts invalidation tracking on open. playerDao
 * lazily creates one shared DAO.
 */
package com.lansarix.ts.jhandimunda.game.play.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.PlayerSettingsDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of OriginDatabase: schema version 1, players_table and settings_table.
 */
public final class OriginDatabase_Impl extends OriginDatabase {
    /**
     * volatile makes a DAO built on one thread visible to the unsynchronized read in playerDao on
     * other threads.
     */
    private volatile PlayerSettingsDao _playerSettingsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // 1 is the schema version. Opening a database file of another version makes Room look for
        // a migration, and getAutoMigrations supplies none.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // players_table's id is filled by AUTOINCREMENT. name and coin_timeStamp may be
                // null; level and coin may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `players_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `level` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `coin_timeStamp` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dice_rolling_sound` INTEGER NOT NULL, `button_click_vibration` INTEGER NOT NULL)");
                // The master table stores the schema hash. The same string is passed below as both
                // expected hashes, so these three must stay identical or opening checks will
                // disagree.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery("956c213638eae9f915a5a71675225dc2"));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `players_table`");
                db.execSQL("DROP TABLE IF EXISTS `settings_table`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker is initialised, because the tracker
                // works on this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "956c213638eae9f915a5a71675225dc2", "956c213638eae9f915a5a71675225dc2");
        // The file name comes from the configuration, so whoever builds the database chooses it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views. Observers are notified for changes to
        // exactly these two tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "players_table", "settings_table");
    }

    @Override
    public void clearAllTables() {
        // Clearing on the main thread throws at once instead of blocking the UI.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so a failure in either leaves both tables as
            // they were.
            beginTransaction();
            _db.execSQL("DELETE FROM `players_table`");
            _db.execSQL("DELETE FROM `settings_table`");
            setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws. Without setTransactionSuccessful, endTransaction
            // rolls back.
            endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with an empty converter list, so Room expects no type converters for
        // it.
        _typeConvertersMap.put(PlayerSettingsDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public PlayerSettingsDao playerDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock makes sure only one instance is ever created.
        if (_playerSettingsDao != null) {
            return _playerSettingsDao;
        }
        synchronized (this) {
            if (_playerSettingsDao == null) {
                _playerSettingsDao = new PlayerSettingsDao(this);
            }
            return _playerSettingsDao;
        }
    }
}
