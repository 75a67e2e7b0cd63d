/*
 * Applies each DiceState it receives to the GameFragment's screen, using the fragment and a
 * GameBinding. The two constructors take the same arguments in opposite order, and that order
 * alone fixes the mode. The Object overload of invoke casts the value, delegates to the typed
 * overload and returns Unit, which lets the class act as a Kotlin Function1. In dice-dialog mode,
 * fragment.dialog must already be assigned when the first value arrives, whether the state is
 * active or not.
 */
package app.game.dice;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import helpers.Utils;
import com.google.android.material.card.MaterialCardView;
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameFragment;
import constants.GameConstants;
import databinding.GameBinding;
import bindings.FragmentGameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// type 0 updates the dice dialog, type 1 toggles the result view
public final class GameStateObserver extends Lambda implements Function1 {
    /**
     * Set only by the constructors, to 0 or 1. Any value other than 0 takes the result branch.
     */
    public final int type;
    public final GameBinding binding;
    public final GameFragment fragment;

    /**
     * Fragment first selects dice-dialog mode (type 0). Passing the same arguments in the other
     * order silently gives the result mode instead.
     */
    public GameStateObserver(GameFragment gameFragment, GameBinding gameBinding) {
        super(1);
        this.type = 0;
        this.fragment = gameFragment;
        this.binding = gameBinding;
    }

    public GameStateObserver(GameBinding gameBinding, GameFragment gameFragment) {
        super(1);
        this.type = 1;
        this.binding = gameBinding;
        this.fragment = gameFragment;
    }

    /**
     * Type 0 reacts only to isActive and any other type only to showResult, so one DiceState
     * drives two observers independently.
     */
    public final void invoke(DiceState diceState) {
        switch (type) {
            case 0:
                // rollCount needs at least six entries, each a valid index into diceFaces. Entry i
                // feeds dice1..dice6 in order, e.g. rollCount.get(2) == 4 shows diceFaces.get(4) in
                // dice3.
                if (diceState.isActive) {
                    ((FragmentGameBinding) this.fragment.dialogBinding.dice1).imageView.setImageResource(GameConstants.diceFaces.get(((Number) diceState.rollCount.get(0)).intValue()));
                    ((FragmentGameBinding) this.fragment.dialogBinding.dice2).imageView.setImageResource(GameConstants.diceFaces.get(((Number) diceState.rollCount.get(1)).intValue()));
                    ((FragmentGameBinding) this.fragment.dialogBinding.dice3).imageView.setImageResource(GameConstants.diceFaces.get(((Number) diceState.rollCount.get(2)).intValue()));
                    ((FragmentGameBinding) this.fragment.dialogBinding.dice4).imageView.setImageResource(GameConstants.diceFaces.get(((Number) diceState.rollCount.get(3)).intValue()));
                    ((FragmentGameBinding) this.fragment.dialogBinding.dice5).imageView.setImageResource(GameConstants.diceFaces.get(((Number) diceState.rollCount.get(4)).intValue()));
                    ((FragmentGameBinding) this.fragment.dialogBinding.dice6).imageView.setImageResource(GameConstants.diceFaces.get(((Number) diceState.rollCount.get(5)).intValue()));
                    // The dialog is shown only after all six faces are set. The roll button stays
                    // disabled while the dialog is up and is re-enabled in the dismiss branch
                    // below.
                    Dialog dialog = this.fragment.dialog;
                    if (dialog != null) {
                        dialog.show();
                        this.binding.buttonRollDice.setEnabled(false);
                    } else {
                        // A null dialog throws UninitializedPropertyAccessException naming dialog,
                        // so the throw after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                } else {
                    // The inactive state needs the dialog as well: it is dismissed and rolling is
                    // re-enabled, even on the first value delivered.
                    Dialog dialog = this.fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        this.binding.buttonRollDice.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                }
                return;
            default:
                // The result state shows Play Again and the result view and hides the roll button
                // and the cards. The else branch reverses each of these four visibilities.
                if (diceState.showResult) {
                    this.binding.buttonPlayAgain.setVisibility(View.VISIBLE);
                    this.binding.buttonRollDice.setVisibility(View.GONE);
                    this.binding.viewCards.setVisibility(View.GONE);
                    this.binding.viewResult.setVisibility(View.VISIBLE);
                    MaterialCardView viewResult = this.fragment.binding.viewGameContent.viewResult;
                    Utils.animateIn(viewResult, 0.98F, 0.98F, 0.0F, 200L, 114);
                    // A null coin result counts as 0. For example, while getCoinResultSum holds no
                    // value, the toast reads "You Win 0 Coins".
                    CoinResultState result = this.fragment.getGameViewModel().getCoinResultSum().getValue();
                    int coins = result != null ? result.coins : 0;
                    Toast.makeText(this.fragment.requireContext(), "You Win " + coins + " Coins", Toast.LENGTH_SHORT).show();
                } else {
                    this.binding.buttonPlayAgain.setVisibility(View.GONE);
                    this.binding.buttonRollDice.setVisibility(View.VISIBLE);
                    this.binding.viewCards.setVisibility(View.VISIBLE);
                    this.binding.viewResult.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a DiceState throws ClassCastException here, before any view is
        // touched.
        invoke((DiceState) value);
        return Unit.INSTANCE;
    }
}
