package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

/**
 * The default owner producer of a fragment's view-model lazy: gives the fragment itself.
 */
public final class g1 implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public g1(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
