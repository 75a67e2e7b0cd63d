/*
 * Base continuation for coroutines whose suspension is restricted to their own receiver. The
 * constructor checks that the caller's context is the empty one, and getContext fixes the context.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation for restricted suspension; its context is always EmptyCoroutineContext.
 */
public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(Continuation completion) {
        super(completion);
        // A null completion passes. Otherwise the context must be the EmptyCoroutineContext
        // singleton itself, since the test compares identity and not equality.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
