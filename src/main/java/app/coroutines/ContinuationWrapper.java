/*
 * Adds an interception slot and a stored coroutine context to the base continuation, for
 * continuations that run under a normal, non-restricted context. The context comes from the
 * completion when none is given, and getContext refuses to return it while it is null.
 * releaseIntercepted hands the intercepted continuation back to the interceptor found in that
 * context and then marks the slot as finished.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationWrapper extends BaseContinuation {
    /**
     * Null only when built with a null completion and no explicit context.
     */
    public final CoroutineContext context;
    /**
     * Holds the intercepted continuation until release. Transient, so it is not serialized.
     */
    public transient Continuation intercepted;

    public ContinuationWrapper(Continuation completion) {
        // A null completion gives a null context here, and getContext then fails rather than
        // returning it.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationWrapper(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // Nothing is handed back when no interception happened (null) or when the continuation
        // intercepted to itself.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = getContext();
            Element element = context.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            interceptor.releaseInterceptedContinuation(intercepted);
        }

        // Set even when nothing was released, so the slot never again points at a live
        // continuation.
        this.intercepted = CompletedContinuation.INSTANCE;
    }


}
