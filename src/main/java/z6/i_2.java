package z6;

/**
 * The one "no value" result (Kotlin's Unit) that the project's Java callables and functions return.
 */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
