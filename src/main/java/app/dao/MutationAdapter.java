/*
 * Supplies the reusable delete or update statement for players, or the update statement for
 * settings, chosen by mode, and binds an entity into it. bindEntity is the entry point: it casts
 * by mode and either hands players to bind or binds settings inline.
 */
package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MutationAdapter extends SharedSQLiteStatement {
  // 0 deletes players, 1 updates players, any other value updates settings
  public final int mode;

  public MutationAdapter(final OriginDatabase database, final int mode) {
    super(database);
    this.mode = mode;
  }

  @Override
  public final String createQuery() {
    switch (mode) {
      case 0:
        return "DELETE FROM `players_table` WHERE `id` = ?";
      case 1:
        // The id appears twice: placeholder 1 sets the new id and placeholder 6 selects the row,
        // and both get the same value, so the key stays unchanged.
        return "UPDATE OR REPLACE `players_table` SET `id` = ?,`name` = ?,`level` = ?,`coin` = ?,`coin_timeStamp` = ? WHERE `id` = ?";
      default:
        return "UPDATE OR REPLACE `settings_table` SET `id` = ?,`dice_rolling_sound` = ?,`button_click_vibration` = ? WHERE `id` = ?";
    }
  }

  /**
   * Mode 0 fills only the single WHERE placeholder; any other mode binds the six player-update
   * placeholders, which match the statement only in mode 1.
   */
  public final void bind(final SupportSQLiteStatement statement, final Player entity) {
    switch (mode) {
      case 0:
        statement.bindLong(1, entity.id);
        return;
      default:
        {
          statement.bindLong(1, entity.id);
          if (entity.name == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.name);
          }
          statement.bindLong(3, entity.level);
          statement.bindLong(4, entity.coin);
          if (entity.dailyCoinTimeStamp == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, entity.dailyCoinTimeStamp);
          }
          statement.bindLong(6, entity.id);
          return;
        }
    }
  }

  public final void bindEntity(final SupportSQLiteStatement statement, final Object entity) {
    switch (mode) {
      case 0:
        bind(statement, (Player) entity);
        return;
      case 1:
        bind(statement, (Player) entity);
        return;
      default:
        {
          final Settings settings = (Settings) entity;
          statement.bindLong(1, settings.id);
          statement.bindLong(2, (long) (settings.diceRollingSound ? 1 : 0));
          statement.bindLong(3, (long) (settings.buttonClickVibration ? 1 : 0));
          // Placeholder 4 is the WHERE id, bound to the same id as placeholder 1.
          statement.bindLong(4, settings.id);
          return;
        }
    }
  }
}
