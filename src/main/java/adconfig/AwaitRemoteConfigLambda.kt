package adconfig

import app.game.dice.GameUiObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import state.AdConfigFailure
import state.AdConfigLoading

/**
 * Emits Loading first, then the get result or failure; stays open until the collector cancels.
 */
fun awaitRemoteConfig(owner: RealtimeDbRepository): suspend ProducerScope<Any>.() -> Unit = {
    // report loading until the first result arrives
    trySend(AdConfigLoading)
    val holder = owner.source
    val callback = holder.get()
    val wrapper = GameUiObserver(7, this)
    callback.addOnSuccessListener { wrapper(it) }
    callback.addOnFailureListener { exception -> trySend(AdConfigFailure(exception)) }
    awaitClose { close() }
}
