package com.google.android.gms.internal.measurement;

import java.util.Objects;

/**
 * The null check DatabaseProvider calls.
 */
public final class n3 {
    private n3() {
    }

    public static <T> T l(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }
}
