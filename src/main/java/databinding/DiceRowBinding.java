/*
 * Holds a root and six per-die bindings without knowing their type. The same class therefore
 * serves two kinds of die binding, and callers must cast each die to the type they built it with.
 */
package databinding;

import android.view.ViewGroup;

/**
 * Holds a row of six dice: the root layout and the six per-die bindings. GameFragment builds
 * one for view_dice_result (DiceBinding) and one for dialog_dice_rolling (FragmentGameBinding of a die).
 */
public final class DiceRowBinding {
    public final ViewGroup root;
    /**
     * Typed Object so that either kind of die binding fits. A cast to the wrong type throws at the
     * caller.
     */
    public final Object dice1;
    public final Object dice2;
    public final Object dice3;
    public final Object dice4;
    public final Object dice5;
    public final Object dice6;

    public DiceRowBinding(ViewGroup root, Object dice1, Object dice2, Object dice3, Object dice4, Object dice5, Object dice6) {
        this.root = root;
        this.dice1 = dice1;
        this.dice2 = dice2;
        this.dice3 = dice3;
        this.dice4 = dice4;
        this.dice5 = dice5;
        this.dice6 = dice6;
    }
}
