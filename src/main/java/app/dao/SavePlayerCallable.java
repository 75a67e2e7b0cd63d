/*
 * Performs a single write of one player inside its own database transaction, inserting through the
 * DAO's players insert adapter or updating through its players update adapter. Both paths acquire
 * the adapter's shared statement, bind the player, execute, and release the statement before
 * marking the transaction successful.
 */
package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Player;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs one player write as a Callable; call() always returns Unit.INSTANCE.
 */
public final class SavePlayerCallable implements Callable {
  public final int mode;
  public final PlayerSettingsDao dao;
  public final Player player;

  public SavePlayerCallable(final PlayerSettingsDao dao, final Player player, final int mode) {
    this.mode = mode;
    this.dao = dao;
    this.player = player;
  }

  @Override
  public final Object call() {
    executeSave();
    return Unit.INSTANCE;
  }

  // Mode 0 inserts the player, any other mode updates it
  public final Unit executeSave() {
    switch (mode) {
      case 0:
        {
          final OriginDatabase database = dao.database;
          // Room's check that no suspending transaction is active on this thread before this
          // blocking one starts.
          database.assertNotSuspendingTransaction();
          database.beginTransaction();
          try {
            final InsertAdapter adapter = dao.playerInsertAdapter;
            final SupportSQLiteStatement _stmt = adapter.acquire();
            try {
              adapter.bind(_stmt, player);
              _stmt.executeInsert();
            } finally {
              // Release runs even if binding or executing throws, so the shared statement goes
              // back to the adapter for the next caller; a throw skips setTransactionSuccessful,
              // so endTransaction rolls the write back.
              adapter.release(_stmt);
            }
            // Reached only on success; the finally below ends the transaction on every path.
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
            final MutationAdapter adapter = dao.playerUpdateAdapter;
            final SupportSQLiteStatement _stmt = adapter.acquire();
            try {
              // bindEntity on the mode-1 adapter binds all six update placeholders, with id used
              // both as the new value and as the WHERE key.
              adapter.bindEntity(_stmt, player);
              _stmt.executeUpdateDelete();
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
