/*
 * Wraps a SuspendBlock and its receiver as a continuation with a context; invokeSuspend steps
 * label so the block is called once and a later resumption returns its value.
 */
package coroutines

import app.coroutines.ContinuationWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import functions.SuspendBlock
import runtime.RuntimeChecks

class InterceptedSuspendLambda(
    completion: Continuation<*>?,
    context: CoroutineContext?,
    @JvmField
    val block: SuspendBlock?,
    @JvmField
    val receiver: Any?
) : ContinuationWrapper(completion as Continuation<Any?>, context) {

    /**
     * Value 0 calls the block, 1 returns the resumed value, and 2 or more throws.
     */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result throws here, before label moves, so a failure never advances the step.
        var tmpResult: Any? = result.getOrThrow()
        if (label == 0) {
            label = 1
            RuntimeChecks.throwOnFailure(tmpResult)
            tmpResult = (block as SuspendBlock).invoke(receiver, this)
        } else if (label == 1) {
            label = 2
            RuntimeChecks.throwOnFailure(tmpResult)
            // tmpResult is already our result
        } else {
            throw IllegalStateException("This coroutine had already completed")
        }
        return tmpResult
    }
}
