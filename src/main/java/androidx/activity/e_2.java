package androidx.activity;

import java.util.Objects;

/**
 * Small string and null-check helpers the project's files call.
 */
public final class e_2 {
    private e_2() {
    }

    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String v(String first, String second) {
        return first + second;
    }

    public static void u(Object value) {
        Objects.requireNonNull(value);
    }
}
