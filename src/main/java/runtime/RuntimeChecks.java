/*
 * A static, non-instantiable pass-through: throwOnFailure throws the exception held by a failed
 * Result and otherwise returns.
 */
package runtime;

import kotlin.ResultKt;

/**
 * Kotlin's check of a coroutine's result, which Kotlin code outside the standard library cannot
 * call by its own name.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
