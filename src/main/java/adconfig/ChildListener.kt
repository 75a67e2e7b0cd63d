/*
 * Turns Firebase child-added events and cancellation into elements of a flow's producer channel.
 * Each event is wrapped as a success or failure value, so one Any-typed channel carries both.
 */
package adconfig

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import kotlinx.coroutines.channels.ProducerScope
import state.RealtimeDbFailure
import state.RealtimeDbSuccess

/**
 * The child twin of AdConfigListener: each child snapshot goes to the channel as it arrives.
 */
class ChildListener(private val channel: ProducerScope<Any>) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // trySend returns at once, so a slow collector never blocks the database callback.
        channel.trySend(RealtimeDbSuccess(snapshot))
    }

    override fun onCancelled(error: DatabaseError) {
        channel.trySend(RealtimeDbFailure(DatabaseException("Firebase Database error: ${error.message}")))
    }
}
