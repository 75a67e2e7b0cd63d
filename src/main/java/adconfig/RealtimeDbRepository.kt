/*
 * Keeps references to three children of one root reference and lets callers attach listeners
 * without touching those references. Listeners go in through Registration and come out through
 * unregisterOnClose, which also ends the producer flow they feed.
 */
package adconfig

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * The realtime database's three nodes under the root reference: app_config (read once), ad_config (a value
 * listener) and items (a child listener).
 */
class RealtimeDbRepository(private val root: DatabaseReference) {
    private val adConfig = root.child("ad_config")
    private val items = root.child("items")

    val appConfig: Query = root.child("app_config")
    /**
     * Registration forwards the listener to the node's add call. Removing it later needs that same
     * instance passed to unregisterOnClose.
     */
    val valueRegistration = Registration<ValueEventListener> { adConfig.addValueEventListener(it) }
    val childRegistration = Registration<ChildEventListener> { items.addChildEventListener(it) }

    /** Run from awaitClose: the listener is removed and the flow's channel closed. */
    fun unregisterOnClose(listener: ValueEventListener, scope: ProducerScope<Any>) {
        // The listener is removed before close, so the node stops calling it before its channel
        // shuts.
        adConfig.removeEventListener(listener)
        scope.channel.close()
    }

    fun unregisterOnClose(listener: ChildEventListener, scope: ProducerScope<Any>) {
        items.removeEventListener(listener)
        scope.channel.close()
    }

    class Registration<L>(private val register: (L) -> Unit) {
        fun addListener(listener: L) = register(listener)
    }
}
