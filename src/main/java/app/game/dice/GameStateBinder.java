/*
 * Pushes observed game values onto the game screen's views, one binding per instance, with kind
 * choosing which value it renders. It shows a roll count on the coin-amount button and enables the
 * roll button from the bets. It applies the haptic-feedback setting to the six symbol cards and
 * five controls, and shows the player's coin total.
 */
package app.game.dice;

import android.view.View;

import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import java.util.List;

import databinding.GameBinding;
import databinding.SymbolCardBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * `kind` fixes the type of value: 0 is an Integer roll count, 1 is the list of bets, 2 is Settings, and
 * anything else is a Player. A mismatch fails at the cast.
 */
public final class GameStateBinder extends Lambda implements Function1 {
    public final int kind;
    public final GameBinding binding;

    public GameStateBinder(GameBinding gameBinding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = gameBinding;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The count is written as plain digits, with no formatting.
                this.binding.buttonCoinAmount.setText(String.valueOf((Integer) value));
                return unit;
            case 1:
                List bets = (List) value;
                // A null list fails here with a named exception before the sum is taken.
                Intrinsics.checkNotNullExpressionValue(bets, "it");
                // Roll is enabled only while the sum of the bets is positive.
                this.binding.buttonRollDice.setEnabled(CollectionsKt.sumOfInt(bets) > 0);
                return unit;
            case 2:
                Settings settings = (Settings) value;
                // Both the card roots and their inner buttons get the setting, so a press on
                // either part of a card follows the vibration preference.
                Iterable symbolCards = CollectionsKt.listOf(new SymbolCardBinding[]{this.binding.viewSymbolCard1, this.binding.viewSymbolCard2, this.binding.viewSymbolCard3, this.binding.viewSymbolCard4, this.binding.viewSymbolCard5, this.binding.viewSymbolCard6});
                // These five controls are the only non-card views whose haptic feedback follows
                // the setting.
                Iterable controls = CollectionsKt.listOf(new View[]{this.binding.textCoin, this.binding.buttonPlayAgain, this.binding.buttonCoinAmount, this.binding.buttonRollDice, this.binding.buttonBack});
                for (SymbolCardBinding symbolCardBinding : (Iterable<SymbolCardBinding>) symbolCards) {
                    symbolCardBinding.root.setHapticFeedbackEnabled(settings.buttonClickVibration);
                    symbolCardBinding.button.setHapticFeedbackEnabled(settings.buttonClickVibration);
                }
                for (View control : (Iterable<View>) controls) {
                    control.setHapticFeedbackEnabled(settings.buttonClickVibration);
                }
                return unit;
            default:
                Player player = (Player) value;
                // The coin text is replaced on every emission, showing the player's coin field as
                // plain digits.
                this.binding.textCoin.setText(String.valueOf(player.coin));
                return unit;
        }
    }
}
