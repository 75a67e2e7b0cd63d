package com.lansarix.ts.jhandimunda.game.play.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.PlayerSettingsDao;

import java.util.List;
import java.util.Map;

/**
 * The player and settings database ("player_db"). Room loads OriginDatabase_Impl beside it.
 */
public abstract class OriginDatabase extends RoomDatabase {

    public abstract PlayerSettingsDao playerDao();

    // Public here, so DatabaseProvider can check the converters it was given against them.
    @Override
    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    // The transaction calls of the dao files, under their short names.
    public final void a() {
        assertNotSuspendingTransaction();
    }

    public final void k() {
        beginTransaction();
    }

    public final void l() {
        endTransaction();
    }

    public final OpenHelper g() {
        return new OpenHelper(getOpenHelper());
    }

    public static final class OpenHelper {
        public final SupportSQLiteOpenHelper helper;

        public OpenHelper(SupportSQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public WritableDatabase w() {
            return new WritableDatabase(helper.getWritableDatabase());
        }
    }

    public static final class WritableDatabase {
        public final SupportSQLiteDatabase database;

        public WritableDatabase(SupportSQLiteDatabase database) {
            this.database = database;
        }

        public void m() {
            database.setTransactionSuccessful();
        }
    }
}
