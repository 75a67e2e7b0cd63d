/*
 * Turns realtime database value events into ad-blocking config results for a producer channel.
 * Each data change reads the snapshot as a map, builds an AdConfig from its two string entries and
 * sends RealtimeDbSuccess; cancellation sends RealtimeDbFailure instead.
 */
package adconfig

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.ValueEventListener
import com.lansarix.ts.jhandimunda.game.play.models.AdConfig
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber
import state.RealtimeDbFailure
import state.RealtimeDbSuccess

class AdConfigListener(private val channel: ProducerScope<Any>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val map = snapshot.value as HashMap<*, *>
        Timber.d("banner: ${map["ad_blocked_banner"]}")
        val data = AdConfig(
            map["ad_blocked_banner"] as String,
            map["ad_blocked_interstitial"] as String
        )
        // trySend never suspends, so if the channel is already closed the result is silently
        // dropped.
        channel.trySend(RealtimeDbSuccess(data))
    }

    override fun onCancelled(error: DatabaseError) {
        // Called when an error occurs
        channel.trySend(RealtimeDbFailure(DatabaseException("Firebase Database error: ${error.message}")))
    }
}
