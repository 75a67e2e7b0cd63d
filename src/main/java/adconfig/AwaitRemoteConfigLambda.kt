/*
 * Emits loading, runs a single get on the app config, then forwards success to a GameUiObserver
 * and sends RealtimeDbFailure on failure.
 */
package adconfig

import app.game.dice.GameUiObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import state.RealtimeDbFailure
import state.RealtimeDbLoading

/**
 * awaitClose keeps the producer alive, because the task listeners deliver their results
 * asynchronously after this block returns.
 */
fun awaitRemoteConfig(repository: RealtimeDbRepository): suspend ProducerScope<Any>.() -> Unit = {
    // report loading until the first result arrives
    trySend(RealtimeDbLoading)
    val task = repository.appConfig.get()
    val onAppConfig = GameUiObserver(7, this)
    task.addOnSuccessListener { onAppConfig(it) }
    task.addOnFailureListener { exception -> trySend(RealtimeDbFailure(exception)) }
    awaitClose { close() }
}
