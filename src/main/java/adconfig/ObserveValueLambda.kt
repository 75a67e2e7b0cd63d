/*
 * Streams value events into a producer channel: it emits loading first, then attaches an
 * AdConfigListener bound to this producer.
 */
package adconfig

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import state.RealtimeDbLoading

/**
 * The listener is removed in awaitClose, when the collector cancels or the channel closes.
 */
fun observeValue(repository: RealtimeDbRepository): suspend ProducerScope<Any>.() -> Unit = {
    // report loading until the first result arrives
    trySend(RealtimeDbLoading)
    val listener = AdConfigListener(this)
    repository.valueRegistration.addListener(listener)
    awaitClose { repository.unregisterOnClose(listener, this) }
}
