/*
 * Reads and writes the player row through Room's coroutine helpers. It hands the dao's database
 * and a dao callable to CoroutinesRoom instead of calling dao methods directly.
 */
package adconfig

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.PlayerSettingsDao
import app.dao.QueryCallable
import app.dao.SavePlayerCallable
import com.lansarix.ts.jhandimunda.game.play.models.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The player repository: the stored player as a flow, and the player's updates.
 */
class PlayerRepository(val playerDao: PlayerSettingsDao) {

    // The first player of players_table, or null while the table is empty; Room re-runs the query
    // whenever the table changes.
    fun states(): Flow<Player?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM players_table", 0)
        // The false runs the query outside a transaction, and listing players_table makes Room
        // query again each time that table is invalidated.
        return CoroutinesRoom.createFlow(playerDao.database, false, arrayOf("players_table"), QueryCallable(playerDao, query, 1))
            .map { it as Player? }
    }

    /**
     * Each call builds a new query flow that behaves exactly like states().
     */
    fun observeRewards(): Flow<Player?> = states()

    // Mode 1 updates the row with the player's id.
    suspend fun updatePlayer(player: Player) {
        CoroutinesRoom.execute(playerDao.database, true, SavePlayerCallable(playerDao, player, 1))
    }
}
