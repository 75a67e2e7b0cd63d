package app.game.dice

import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel

// Collects game states from the repository into the view model.
internal suspend fun GameViewModel.collectGameStates() {
    // Suspends until the states flow completes or the calling coroutine is cancelled.
    repository.states().collect(ViewModelCollector(this, 0))
}
