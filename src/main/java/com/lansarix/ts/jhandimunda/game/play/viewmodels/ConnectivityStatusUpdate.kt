/*
 * Provides two coroutine blocks that set the connectivity LiveData to a final state. Both use
 * setValue, which throws if the block runs off the main thread.
 */
@file:Suppress("FunctionName")

package com.lansarix.ts.jhandimunda.game.play.viewmodels

import app.network.ConnectionState
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks for withContext(Dispatchers.Main) that publish the connection test's result.
 */
internal fun OnlineStatusUpdate(viewModel: ConnectivityViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.connectivityState.value = ConnectionState.Available
}

/**
 * The counterpart of the block above: it records that the check failed.
 */
internal fun OfflineStatusUpdate(viewModel: ConnectivityViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.connectivityState.value = ConnectionState.Unavailable
}
