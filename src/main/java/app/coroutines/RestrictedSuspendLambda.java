/*
 * Base for restricted suspend lambdas, giving them a fixed arity and a lambda-style string form.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class RestrictedSuspendLambda extends RestrictedContinuation implements FunctionBase {
    public final int arity;

    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
        // Fixed at 2 for every subclass, whatever its real parameter count.
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String rendered;
        // A null completion marks the lambda object itself rather than a running instance, so it
        // is printed as a lambda.
        if (this.completion == null) {
            rendered = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        } else {
            rendered = super.toString();
        }
        return rendered;
    }
}
