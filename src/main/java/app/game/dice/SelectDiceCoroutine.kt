/*
 * Builds a coroutine block that places one bet. The block first adds the current rate to the
 * chosen slot of the bet list, then lowers the player's coins by the same amount, then stores the
 * player. LiveData.setValue must run on the main thread, so the block must be launched there.
 */
package app.game.dice

import com.lansarix.ts.jhandimunda.game.play.models.Player
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Bets the current coin rate on the symbol at position. The stake leaves the player's saved
 * balance at once; a player who cannot pay the rate bets nothing.
 */
fun selectDice(viewModel: GameViewModel, position: Int): suspend CoroutineScope.() -> Unit = {
    val player = viewModel.player.value
    val rate = viewModel.pricesLive.value ?: 0
    if (player != null && player.coin >= rate) {
        // Changing a copy and assigning it back gives observers a new list. For example, with bets
        // [0, 10, 0] and rate 10 at position 1, the result is [0, 20, 0].
        val bets = viewModel.selectedCoinsLive.value.orEmpty().toMutableList()
        bets[position] += rate
        viewModel.selectedCoinsLive.value = bets
        // For example, coin 100 with rate 10 gives a copy holding 90. The timestamp is kept
        // unchanged.
        val paid = Player.copy(player, player.coin - rate, player.dailyCoinTimeStamp, 7)
        viewModel.player.value = paid
        viewModel.repository.updatePlayer(paid)
    }
}
