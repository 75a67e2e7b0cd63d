/*
 * Observes all rows of the players table and posts each list that differs from the previous one to
 * the player profile state. An empty table first gets a Player(0) inserted, after which Room
 * re-queries and emits the new list.
 */
package com.lansarix.ts.jhandimunda.game.play.viewmodels

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.QueryCallable
import app.dao.SavePlayerCallable
import com.lansarix.ts.jhandimunda.game.play.models.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.Callable

/**
 * Observes the players table and publishes each list, saving a default player while the table is empty.
 */
internal suspend fun loadPlayers(viewModel: PlayerViewModel) {
    val playerDao = viewModel.db.playerDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM players_table", 0)
    val tableNames = arrayOf("players_table")
    // flowOn(IO) runs the query off the collector's dispatcher, and distinctUntilChanged skips
    // reposting an identical list after a table invalidation.
    val playersFlow = CoroutinesRoom.createFlow(playerDao.database, false, tableNames, QueryCallable(playerDao, query, 0) as Callable<List<Player>>)
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()
    playersFlow.collect { list ->
        if (list.isEmpty()) {
            val dao = viewModel.db.playerDao
            CoroutinesRoom.execute(dao.database, true, SavePlayerCallable(dao, Player(0), 0))
        }
        // An empty list is still posted, but only after the insert above has finished.
        viewModel.playerProfileState.value = list
    }
}
