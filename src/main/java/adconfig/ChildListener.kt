package adconfig

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import kotlinx.coroutines.channels.ProducerScope
import state.AdConfigFailure
import state.AdConfigSuccess

/**
 * The child twin of AdConfigListener: each child snapshot goes to the channel as it arrives.
 */
class ChildListener(private val channel: ProducerScope<Any>) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        channel.trySend(AdConfigSuccess(snapshot))
    }

    override fun onCancelled(error: DatabaseError) {
        channel.trySend(AdConfigFailure(DatabaseException("Firebase Database error: ${error.message}")))
    }
}
