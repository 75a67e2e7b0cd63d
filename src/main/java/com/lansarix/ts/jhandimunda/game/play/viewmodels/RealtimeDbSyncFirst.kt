package com.lansarix.ts.jhandimunda.game.play.viewmodels

import adconfig.awaitRemoteConfig
import kotlinx.coroutines.flow.callbackFlow

/**
 * Collects the repository's callback flow into the view model.
 */
internal suspend fun syncFirst(viewModel: RealtimeDbViewModel) {
    val repository = viewModel.repository
    // The collector gets 0 here, while syncSecond and syncThird pass 1 and 2.
    callbackFlow(awaitRemoteConfig(repository)).collect(RealtimeDbUpdateCollector(viewModel, 0))
}
