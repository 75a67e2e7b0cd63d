/*
 * A closed hierarchy, so a when over it needs no else branch: one loading object and two wrappers.
 */
package state

/**
 * One message of a realtime-database flow: Loading until the first result, then Success or Failure.
 */
sealed class RealtimeDbResult

object RealtimeDbLoading : RealtimeDbResult()

data class RealtimeDbSuccess(val data: Any) : RealtimeDbResult()

data class RealtimeDbFailure(val error: Throwable) : RealtimeDbResult()
