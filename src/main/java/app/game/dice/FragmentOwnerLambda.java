/*
 * Implements a no-argument Kotlin function from Java. Every invoke returns the fragment given at
 * construction, so repeated calls always yield the same owner object.
 */
package app.game.dice;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The default owner producer of a fragment's view-model lazy: gives the fragment itself.
 */
public final class FragmentOwnerLambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentOwnerLambda(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
