/*
 * Gives continuation subclasses a public handle on the continuation that Kotlin's
 * BaseContinuationImpl resumes when a coroutine step finishes.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Kotlin's continuation base, with the completion it resumes when done kept in a field.
 */
public abstract class BaseContinuation extends BaseContinuationImpl {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        super(completion);
        this.completion = completion;
    }
}
