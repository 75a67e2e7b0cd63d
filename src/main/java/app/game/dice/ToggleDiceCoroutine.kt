/*
 * Builds a coroutine block that refunds one bet. It zeroes that slot, adds the stake back to the
 * player's coins, and stores the player. The stake > 0 check means a slot with no bet changes
 * nothing.
 */
package app.game.dice

import com.lansarix.ts.jhandimunda.game.play.models.Player
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Takes back the bet on the symbol at position: its stake returns to the player's saved balance.
 */
fun toggleDice(viewModel: GameViewModel, position: Int): suspend CoroutineScope.() -> Unit = {
    val player = viewModel.player.value
    val bets = viewModel.selectedCoinsLive.value.orEmpty().toMutableList()
    val stake = bets[position]
    if (player != null && stake > 0) {
        bets[position] = 0
        viewModel.selectedCoinsLive.value = bets
        // For example, coin 70 with a stake of 30 at this slot gives 100, and the slot becomes 0.
        val refunded = Player.copy(player, player.coin + stake, player.dailyCoinTimeStamp, 7)
        viewModel.player.value = refunded
        viewModel.repository.updatePlayer(refunded)
    }
}
