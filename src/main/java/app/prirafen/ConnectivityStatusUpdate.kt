@file:Suppress("FunctionName")

package app.prirafen

import app.network.ConnectionState
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks for withContext(Dispatchers.Main) that publish the connection test's result.
 */
internal fun OnlineStatusUpdate(viewModel: ConnectivityViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.connectivityState.value = ConnectionState.Available
}

internal fun OfflineStatusUpdate(viewModel: ConnectivityViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.connectivityState.value = ConnectionState.Unavailable
}
