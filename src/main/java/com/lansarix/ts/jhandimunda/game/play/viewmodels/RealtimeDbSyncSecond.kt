package com.lansarix.ts.jhandimunda.game.play.viewmodels

import adconfig.observeValue
import kotlinx.coroutines.flow.callbackFlow

/**
 * Collects the repository's callback flow into the view model.
 */
internal suspend fun syncSecond(viewModel: RealtimeDbViewModel) {
    val repository = viewModel.repository
    // The collector gets 1, where syncFirst passes 0 and syncThird passes 2.
    callbackFlow(observeValue(repository)).collect(RealtimeDbUpdateCollector(viewModel, 1))
}
