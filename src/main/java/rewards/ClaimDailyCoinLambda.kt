package rewards

import androidx.lifecycle.viewModelScope
import com.lansarix.ts.jhandimunda.game.play.models.Player
import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun claimDailyCoin(viewModel: RewardsViewModel, coinBonus: Int): suspend CoroutineScope.() -> Unit {
    return {
        //get value of the next timestamp to be made
        val currentTime = LocalDateTime.now()
        // The next claim opens one day later and is stored as ISO-8601 text.
        val dailyCoinTimeStamp = currentTime.plusDays(1)
        //replace the current timestamp with new one and add the bonus coins
        viewModel.playerState.value?.let { player ->
            viewModel.rewardsRepository.updatePlayer(
                Player.copy(player,
                    (player.coin + coinBonus),
                    dailyCoinTimeStamp.toString(), 7
                )
            )
        }

        //short pause before refreshing through the emitter
        delay(200)
        viewModel.rewardsEmitter.refresh()

        // Launched separately in viewModelScope rather than awaited here.
        viewModel.viewModelScope.launch(block = onDailyCoinClaimed(viewModel))
    }
}

/**
 * After a claim: refreshes the rewards state.
 */
fun onDailyCoinClaimed(viewModel: RewardsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadRewards()
}
