package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import j1.h_2;

import java.util.concurrent.Callable;

import z6.i_2;

/**
 * Wraps one settings write as a Callable; call() returns i_2.a whatever the mode.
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
    return i_2.a;
  }

  // Mode 0 updates the stored settings, any other mode inserts them
  public final i_2 saveSettings() {
    // Mode 0 means update here, the reverse of SavePlayerCallable, where 0 inserts.
    switch (mode) {
      case 0:
        {
          final OriginDatabase database = dao.database;
          database.a();
          database.k();
          try {
            final MutationAdapter adapter = dao.settingsUpdateAdapter;
            final h_2 _stmt = adapter.c();
            try {
              adapter.bindEntity(_stmt, settings);
              _stmt.o();
            } finally {
              // The statement goes back to the adapter even when binding or executing throws.
              adapter.u(_stmt);
            }
            // Reached only when the write did not throw; the finally below runs l() on every path.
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
            final InsertAdapter adapter = dao.settingsInsertAdapter;
            final h_2 _stmt = adapter.c();
            try {
              adapter.bind(_stmt, settings);
              _stmt.x();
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
