package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Player;

import j1.h_2;

import java.util.concurrent.Callable;

import z6.i_2;

/**
 * Runs one player write as a Callable; call() always returns i_2.a.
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
    return i_2.a;
  }

  // Mode 0 inserts the player, any other mode updates it
  public final i_2 executeSave() {
    // Mode 0 inserts here, the reverse of SaveSettingsCallable, where 0 updates.
    switch (mode) {
      case 0:
        {
          final OriginDatabase database = dao.database;
          database.a();
          database.k();
          try {
            final InsertAdapter adapter = dao.playerInsertAdapter;
            final h_2 _stmt = adapter.c();
            try {
              adapter.bind(_stmt, player);
              _stmt.x();
            } finally {
              // The statement goes back to the adapter even when binding or executing throws.
              adapter.u(_stmt);
            }
            // Reached only on success; the finally below runs l() on every path.
            database.g().w().m();
          } finally {
            database.l();
          }
          return i_2.a;
        }
      default:
        {
          final OriginDatabase database = dao.database;
          database.a();
          database.k();
          try {
            final MutationAdapter adapter = dao.playerUpdateAdapter;
            final h_2 _stmt = adapter.c();
            try {
              adapter.bindEntity(_stmt, player);
              _stmt.o();
            } finally {
              adapter.u(_stmt);
            }
            database.g().w().m();
          } finally {
            database.l();
          }
          return i_2.a;
        }
    }
  }
}
