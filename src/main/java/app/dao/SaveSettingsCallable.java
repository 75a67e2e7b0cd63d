/*
 * Performs a single write of one Settings row inside its own transaction, updating through the
 * DAO's settings update adapter in mode 0 or inserting through its settings insert adapter
 * otherwise. The mode meanings are the reverse of SavePlayerCallable, where 0 inserts.
 */
package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Wraps one settings write as a Callable; call() returns Unit.INSTANCE whatever the mode.
 */
public final class SaveSettingsCallable implements Callable {
  public final int mode;
  public final PlayerSettingsDao dao;
  public final Settings settings;

  public SaveSettingsCallable(
      final PlayerSettingsDao dao, final Settings settings, final int mode) {
    this.mode = mode;
    this.dao = dao;
    this.settings = settings;
  }

  @Override
  public final Object call() {
    saveSettings();
    return Unit.INSTANCE;
  }

  // Mode 0 updates the stored settings, any other mode inserts them
  public final Unit saveSettings() {
    switch (mode) {
      case 0:
        {
          final OriginDatabase database = dao.database;
          database.assertNotSuspendingTransaction();
          database.beginTransaction();
          try {
            final MutationAdapter adapter = dao.settingsUpdateAdapter;
            final SupportSQLiteStatement _stmt = adapter.acquire();
            try {
              // The mode-2 update adapter binds id, both flags as 1 or 0, then id again as the
              // WHERE key; if no row has that id, executeUpdateDelete changes nothing and the call
              // still completes.
              adapter.bindEntity(_stmt, settings);
              _stmt.executeUpdateDelete();
            } finally {
              // Releasing in finally hands the shared statement back to the adapter for reuse even
              // when binding or execution throws.
              adapter.release(_stmt);
            }
            // Reached only when the write did not throw; the finally below ends the transaction on every path.
            database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          final OriginDatabase database = dao.database;
          database.assertNotSuspendingTransaction();
          database.beginTransaction();
          try {
            final InsertAdapter adapter = dao.settingsInsertAdapter;
            final SupportSQLiteStatement _stmt = adapter.acquire();
            try {
              adapter.bind(_stmt, settings);
              // OR REPLACE means inserting settings with an existing id overwrites that row
              // instead of failing; an id of 0 goes in as NULL.
              _stmt.executeInsert();
            } finally {
              adapter.release(_stmt);
            }
            database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
