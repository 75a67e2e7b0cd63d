package state

/**
 * One message of a realtime-database flow: Loading until the first result, then Success or Failure.
 */
sealed class AdConfigResult

object AdConfigLoading : AdConfigResult()

data class AdConfigSuccess(val data: Any) : AdConfigResult()

data class AdConfigFailure(val error: Throwable) : AdConfigResult()
