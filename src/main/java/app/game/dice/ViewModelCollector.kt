/*
 * Receives each database emission and routes it by kind to one of three view models. The owner is
 * cast to the type that kind implies, so a mismatched owner and kind throw ClassCastException on
 * the first emission.
 */
package app.game.dice

import com.lansarix.ts.jhandimunda.game.play.models.Player
import com.lansarix.ts.jhandimunda.game.play.models.Settings
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel
import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

// Hands each database emission to a view model, selected by kind: 0 the game's player, 1 the
// rewards screen's player, anything else the settings. Collectors run off the main thread, so
// values are posted.
class ViewModelCollector(
    private val owner: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A table arrives as a list of rows; its first row is the one shown. An empty table
        // (or no row) leaves the current value.
        val item = (if (value is List<*>) value.firstOrNull() else value) ?: return
        // A value of the wrong model type for its kind also fails its cast here.
        when (kind) {
            0 -> (owner as GameViewModel).player.postValue(item as Player)
            1 -> {
                val viewModel = owner as RewardsViewModel
                viewModel.playerState.postValue(item as Player)
                // The refresh runs only after the new player is posted, so each rewards emission
                // triggers one refresh.
                viewModel.rewardsEmitter.refresh()
            }
            else -> (owner as SettingsViewModel).settings.postValue(item as Settings)
        }
    }
}
