package androidx.appcompat.widget;

import android.view.ViewGroup;

/**
 * Holds a row of six dice: the root layout in a and the six per-die bindings in b to g. GameFragment builds
 * one for view_dice_result (DiceBinding) and one for dialog_dice_rolling (FragmentGameBinding of a die).
 */
public final class g4_2 {
    public final ViewGroup a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public g4_2(ViewGroup a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
