package com.google.android.gms.internal.measurement;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The unsynchronized lazy of the fragment view-model owners, and Hilt's getContext fix flag.
 */
public final class i3_2 {
    private i3_2() {
    }

    public static z6.c_2 l(Function0 initializer) {
        return new OwnerLazy(LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer));
    }

    public static boolean j(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    static final class OwnerLazy implements z6.c_2 {
        private final Lazy lazy;

        OwnerLazy(Lazy lazy) {
            this.lazy = lazy;
        }

        @Override
        public Object getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }

        @Override
        public String toString() {
            return lazy.toString();
        }
    }
}
