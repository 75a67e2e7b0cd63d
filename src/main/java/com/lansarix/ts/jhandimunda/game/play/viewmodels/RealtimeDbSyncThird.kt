package com.lansarix.ts.jhandimunda.game.play.viewmodels

import adconfig.observeChild
import kotlinx.coroutines.flow.callbackFlow

/**
 * Collects the repository's callback flow into the view model.
 */
internal suspend fun syncThird(viewModel: RealtimeDbViewModel) {
    val repository = viewModel.repository
    // The collector gets 2, where syncFirst passes 0 and syncSecond passes 1.
    callbackFlow(observeChild(repository)).collect(RealtimeDbUpdateCollector(viewModel, 2))
}
