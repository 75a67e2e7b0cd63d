package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import f1.j_2;

import j1.h_2;

public final class InsertAdapter extends j_2 {
  // 0 inserts players, any other value inserts settings
  public final int mode;

  public InsertAdapter(final OriginDatabase __db, final int mode) {
    super(__db, 1);
    this.mode = mode;
  }

  @Override
  public final String o() {
    switch (mode) {
      case 0:
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is not stored under id 0.
        // REPLACE overwrites any row already holding the same id.
        return "INSERT OR REPLACE INTO `players_table` (`id`,`name`,`level`,`coin`,`coin_timeStamp`) VALUES (nullif(?, 0),?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `settings_table` (`id`,`dice_rolling_sound`,`button_click_vibration`) VALUES (nullif(?, 0),?,?)";
    }
  }

  public final void bind(final h_2 statement, final Object entity) {
    switch (mode) {
      case 0:
        {
          final Player value = (Player) entity;
          // Parameter positions are 1-based and must follow the column order in the SQL above.
          statement.l(1, value.id);
          if (value.name == null) {
            statement.s(2);
          } else {
            statement.t(value.name, 2);
          }
          statement.l(3, value.level);
          statement.l(4, value.coin);
          if (value.dailyCoinTimeStamp == null) {
            statement.s(5);
          } else {
            statement.t(value.dailyCoinTimeStamp, 5);
          }
          return;
        }
      default:
        {
          final Settings value = (Settings) entity;
          statement.l(1, value.id);
          // Booleans are stored as 1 or 0.
          statement.l(2, (long) (value.diceRollingSound ? 1 : 0));
          statement.l(3, (long) (value.buttonClickVibration ? 1 : 0));
          return;
        }
    }
  }
}
