/*
 * Holds every view of the game content area, from the back button to six symbol cards, behind one
 * ViewBinding. The result row is a DiceRowBinding and the history list has its own binding, so
 * nested views are reached through them.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import listbinding.DiceResultListBinding;

/**
 * Binding of view_game_content, built by GameFragment.
 */
public final class GameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button buttonBack;
    public final Button buttonCoinAmount;
    /**
     * Typed as View rather than Button, so only View methods are available without a cast.
     */
    public final View buttonPlayAgain;
    public final View buttonRollDice;
    public final TextView textCoin;
    public final ConstraintLayout viewCards;
    public final DiceRowBinding viewDiceResult;
    public final DiceResultListBinding viewDiceResultList;
    public final MaterialCardView viewResult;
    public final View viewRightSection;
    /**
     * The cards are numbered 1 to 6, while GameConstants indexes from 0, so card n uses index n -
     * 1.
     */
    public final SymbolCardBinding viewSymbolCard1;
    public final SymbolCardBinding viewSymbolCard2;
    public final SymbolCardBinding viewSymbolCard3;
    public final SymbolCardBinding viewSymbolCard4;
    public final SymbolCardBinding viewSymbolCard5;
    public final SymbolCardBinding viewSymbolCard6;

    /**
     * All arguments are positional, and several neighbours share a type: the two Buttons, the two
     * Views, and the six cards. Passing them in a different order compiles but wires the wrong
     * views.
     */
    public GameBinding(ConstraintLayout root, Button buttonBack, Button buttonCoinAmount, View buttonPlayAgain, View buttonRollDice,
            TextView textCoin, ConstraintLayout viewCards, DiceRowBinding viewDiceResult, DiceResultListBinding viewDiceResultList,
            MaterialCardView viewResult, View viewRightSection, SymbolCardBinding viewSymbolCard1, SymbolCardBinding viewSymbolCard2,
            SymbolCardBinding viewSymbolCard3, SymbolCardBinding viewSymbolCard4, SymbolCardBinding viewSymbolCard5,
            SymbolCardBinding viewSymbolCard6) {
        this.root = root;
        this.buttonBack = buttonBack;
        this.buttonCoinAmount = buttonCoinAmount;
        this.buttonPlayAgain = buttonPlayAgain;
        this.buttonRollDice = buttonRollDice;
        this.textCoin = textCoin;
        this.viewCards = viewCards;
        this.viewDiceResult = viewDiceResult;
        this.viewDiceResultList = viewDiceResultList;
        this.viewResult = viewResult;
        this.viewRightSection = viewRightSection;
        this.viewSymbolCard1 = viewSymbolCard1;
        this.viewSymbolCard2 = viewSymbolCard2;
        this.viewSymbolCard3 = viewSymbolCard3;
        this.viewSymbolCard4 = viewSymbolCard4;
        this.viewSymbolCard5 = viewSymbolCard5;
        this.viewSymbolCard6 = viewSymbolCard6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
