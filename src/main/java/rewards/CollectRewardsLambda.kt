/*
 * Collects the rewards flow into a ViewModelCollector for the view model, suspending until the
 * launching scope is cancelled.
 */
package rewards

import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel
import app.game.dice.ViewModelCollector
import kotlinx.coroutines.CoroutineScope

fun collectRewards(viewModel: RewardsViewModel): suspend CoroutineScope.() -> Unit =
    { (viewModel.rewardsRepository.observeRewards().collect(ViewModelCollector(viewModel, 1))) }
