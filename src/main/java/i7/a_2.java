package i7;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin function of no arguments whose body is i().
 */
public interface a_2 extends Function0<Object> {
    Object i();

    @Override
    default Object invoke() {
        return i();
    }
}
