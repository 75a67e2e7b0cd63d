/*
 * Base for suspend lambdas that run under a normal coroutine context. It sets the arity and the
 * string form in the same way as the restricted variant, but it inherits the stored context and
 * interception from ContinuationWrapper.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationWrapper implements FunctionBase {
    public final int arity;

    public SuspendLambda(Continuation completion) {
        super(completion);
        // Always 2, set here rather than taken from the subclass.
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With no completion it renders through Reflection.renderLambdaToString; otherwise it defers to the
        // continuation's toString.
        String rendered;
        if (this.completion == null) {
            rendered = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        } else {
            rendered = super.toString();
        }

        return rendered;
    }
}
