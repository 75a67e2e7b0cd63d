/*
 * Supplies the reusable insert statement for either the players table or the settings table,
 * chosen by mode, and binds one entity's fields into its placeholders in column order.
 */
package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends SharedSQLiteStatement {
  // 0 inserts players, any other value inserts settings
  public final int mode;

  public InsertAdapter(final OriginDatabase database, final int mode) {
    super(database);
    this.mode = mode;
  }

  @Override
  public final String createQuery() {
    switch (mode) {
      case 0:
        // nullif(?, 0) writes NULL in place of an id of 0, so id 0 is sent as NULL and id 7 as 7;
        // OR REPLACE overwrites any existing row whose key matches.
        return "INSERT OR REPLACE INTO `players_table` (`id`,`name`,`level`,`coin`,`coin_timeStamp`) VALUES (nullif(?, 0),?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `settings_table` (`id`,`dice_rolling_sound`,`button_click_vibration`) VALUES (nullif(?, 0),?,?)";
    }
  }

  /**
   * The entity must be a Player when mode is 0 and a Settings otherwise, or the cast throws
   * ClassCastException; placeholder indexes are 1-based and follow the column order in
   * createQuery.
   */
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (mode) {
      case 0:
        {
          final Player value = (Player) entity;
          statement.bindLong(1, value.id);
          if (value.name == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, value.name);
          }
          statement.bindLong(3, value.level);
          statement.bindLong(4, value.coin);
          if (value.dailyCoinTimeStamp == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, value.dailyCoinTimeStamp);
          }
          return;
        }
      default:
        {
          final Settings value = (Settings) entity;
          statement.bindLong(1, value.id);
          // Booleans are stored as 1 or 0, the encoding QueryCallable reads back as
          // nonzero-is-true.
          statement.bindLong(2, (long) (value.diceRollingSound ? 1 : 0));
          statement.bindLong(3, (long) (value.buttonClickVibration ? 1 : 0));
          return;
        }
    }
  }
}
