package i7;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function of one argument whose body is l(Object).
 */
public interface l_2 extends Function1<Object, Object> {
    Object l(Object value);

    @Override
    default Object invoke(Object value) {
        return l(value);
    }
}
