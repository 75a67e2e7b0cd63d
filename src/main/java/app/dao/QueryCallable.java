/*
 * Reads players or settings through one prepared query and turns each cursor row into a model
 * object. call() picks the result shape by mode: a list of every player, a single player or null,
 * or a list of every settings row, with queryAll doing the list work for mode 0 and for modes 2
 * and above. Each path opens its own cursor and closes it in a finally block, so the cursor is
 * closed even when a column lookup or read throws.
 */
package app.dao;

import android.database.Cursor;

import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps the rows of one prepared query into Player or Settings objects. The query is kept for the
 * life of this object, and its release() is only called from finalize, when the object is garbage
 * collected, not when call() returns.
 */
public final class QueryCallable implements Callable {
  /**
   * Selects both the result shape in call() and the row type in queryAll; 0 lists players, 1
   * returns one player, any other value lists settings.
   */
  public final int mode;
  public final PlayerSettingsDao dao;
  /**
   * Its result columns must include every name looked up below, or getColumnIndexOrThrow throws.
   */
  public final RoomSQLiteQuery roomSQLiteQuery;

  public QueryCallable(final PlayerSettingsDao dao, final RoomSQLiteQuery roomSQLiteQuery, final int mode) {
    this.mode = mode;
    this.dao = dao;
    this.roomSQLiteQuery = roomSQLiteQuery;
  }

  // Mode 0 reads all players, any other mode all settings
  public final ArrayList queryAll() {
    switch (mode) {
      case 0:
        {
          // false skips copying the cursor into memory and null passes no cancellation signal.
          final Cursor _cursor = DBUtil.query(dao.database, roomSQLiteQuery, false, null);
          try {
            // Column indexes are looked up once by name before the loop, so the query may return
            // its columns in any order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
            final int _cursorIndexOfDailyCoinTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_timeStamp");
            // Sizing the list to the row count avoids regrowth; an empty result gives an empty
            // list, never null.
            final ArrayList<Player> _result = new ArrayList<Player>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              // The nullable text columns are checked with isNull first, so a stored NULL name or
              // timestamp maps to a null field.
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              final int _tmpCoin;
              _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
              final String _tmpDailyCoinTimeStamp;
              if (_cursor.isNull(_cursorIndexOfDailyCoinTimeStamp)) {
                _tmpDailyCoinTimeStamp = null;
              } else {
                _tmpDailyCoinTimeStamp = _cursor.getString(_cursorIndexOfDailyCoinTimeStamp);
              }
              final Player _item;
              _item = new Player(_tmpId, _tmpName, _tmpLevel, _tmpCoin, _tmpDailyCoinTimeStamp);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing here runs on normal return and on exceptions alike; the query itself is not
            // released here.
            _cursor.close();
          }
        }
      default:
        {
          final Cursor _cursor = DBUtil.query(dao.database, roomSQLiteQuery, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDiceRollingSound = CursorUtil.getColumnIndexOrThrow(_cursor, "dice_rolling_sound");
            final int _cursorIndexOfButtonClickVibration =
                CursorUtil.getColumnIndexOrThrow(_cursor, "button_click_vibration");
            final ArrayList<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final int _tmpId = _cursor.getInt(_cursorIndexOfId);
              // Stored integers map to booleans as nonzero-is-true, e.g. 1 gives true, 0 gives
              // false and 2 also gives true.
              final boolean _tmpDiceRollingSound = _cursor.getInt(_cursorIndexOfDiceRollingSound) != 0;
              final boolean _tmpButtonClickVibration =
                  _cursor.getInt(_cursorIndexOfButtonClickVibration) != 0;
              _result.add(new Settings(_tmpId, _tmpDiceRollingSound, _tmpButtonClickVibration));
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
    }
  }

  // Mode 1 reads a single player (or null), the other modes a whole list
  @Override
  public final Object call() {
    switch (mode) {
      case 0:
        return queryAll();
      case 1:
        {
          final Cursor _cursor = DBUtil.query(dao.database, roomSQLiteQuery, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
            final int _cursorIndexOfDailyCoinTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_timeStamp");
            Player _result = null;
            // moveToFirst returns false on an empty result, leaving _result null; when several
            // rows match, only the first is read.
            if (_cursor.moveToFirst()) {
              final int _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              final int _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
              final String _tmpDailyCoinTimeStamp;
              if (_cursor.isNull(_cursorIndexOfDailyCoinTimeStamp)) {
                _tmpDailyCoinTimeStamp = null;
              } else {
                _tmpDailyCoinTimeStamp = _cursor.getString(_cursorIndexOfDailyCoinTimeStamp);
              }
              _result = new Player(_tmpId, _tmpName, _tmpLevel, _tmpCoin, _tmpDailyCoinTimeStamp);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
      default:
        // Modes 2 and above go to queryAll, whose default branch lists settings.
        return queryAll();
    }
  }

  @Override
  public final void finalize() {
    this.roomSQLiteQuery.release();
  }
}
