/*
 * Streams the single settings row from Room and writes settings back, using the same dao callable
 * pattern as the player repository.
 */
package adconfig

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.PlayerSettingsDao
import app.dao.QueryCallable
import app.dao.SaveSettingsCallable
import com.lansarix.ts.jhandimunda.game.play.models.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings repository over the settings_table.
 */
class SettingsRepository(val playerDao: PlayerSettingsDao) {

    // The stored settings; on a first start the defaults are stored as the one settings row, so
    // every later save replaces that row by its id.
    fun getAppSettings(): Flow<Settings> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM settings_table", 0)
        // Query mode 2 yields a list and only its first row counts. Saving the defaults changes
        // settings_table, so Room runs the query again and the next emission carries the stored
        // row.
        return CoroutinesRoom.createFlow(playerDao.database, false, arrayOf("settings_table"), QueryCallable(playerDao, query, 2))
            .map { (it as List<*>).firstOrNull() as Settings? ?: Settings().also { settings -> addAppSettings(settings) } }
    }

    // Any mode but 0 inserts, replacing the row with the same id.
    suspend fun addAppSettings(settings: Settings) {
        CoroutinesRoom.execute(playerDao.database, true, SaveSettingsCallable(playerDao, settings, 1))
    }
}
