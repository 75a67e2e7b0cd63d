/*
 * Runs the same label steps as the context-carrying lambda, but over RestrictedContinuation, built
 * from the completion alone, and passes this object to the block as its continuation.
 */
package coroutines

import app.coroutines.RestrictedContinuation
import kotlin.coroutines.Continuation
import functions.SuspendBlock
import runtime.RuntimeChecks

class RestrictedSuspendLambda(
    @JvmField
    val receiver: Any?,
    completion: Continuation<*>?,
    @JvmField
    val block: SuspendBlock?
) : RestrictedContinuation(completion as Continuation<Any?>) {

    @JvmField
    var label: Int = 0

    /**
     * Label 0 becomes 1 and calls block with receiver, label 1 becomes 2 and returns the resumed
     * value, and any later call throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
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
