package j7;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the project's Java lambdas: a Kotlin Lambda of the given arity.
 */
public abstract class i_2 extends Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
