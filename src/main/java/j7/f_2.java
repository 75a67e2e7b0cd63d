package j7;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * An interface implementation that hands its calls to a Kotlin function.
 */
public interface f_2 extends FunctionAdapter {
}
