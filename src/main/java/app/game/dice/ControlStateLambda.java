/*
 * Packs several UI observers into one Function1 class. invoke switches on kind and casts the two
 * captured objects and the observed value to the types that branch expects, so a wrong pairing
 * fails with ClassCastException on the first call. Every branch returns Unit.
 */
package app.game.dice;

import android.view.View;

import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameFragment;
import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsFragment;

import java.util.List;

import databinding.SymbolCardBinding;
import tiles.SettingRowBinding;
import views.RewardsContentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer lambdas selected by kind: 3 lets the game's symbol cards take a bet only while the player
 * has coins (a = GameFragment, b = the six SymbolCardBindings, value Player); 4 enables the rewards
 * Collect button while the reward can be claimed (a = RewardsContentBinding, b = RewardsFragment); 5
 * sets haptic feedback on the settings rows and buttons (a = rows, b = buttons, value Settings).
 */
public final class ControlStateLambda extends Lambda implements Function1 {
    public final Object a;
    public final int kind;
    public final Object b;

    public ControlStateLambda(Object a, int kind, Object b) {
        super(1);
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final Object invoke(Object value) {
        // Only 3 and 4 are matched; every other kind, not just 5, runs the settings branch.
        switch (kind) {
            case 3: {
                // The cards take bets while the player has coins; each bet checks its own rate.
                boolean canBet = ((Player) value).coin > 0;
                // A coin balance of 0 turns every card off, and any positive balance turns them
                // all back on.
                for (Object card : (List<?>) b) {
                    ((SymbolCardBinding) card).root.setEnabled(canBet);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Every emitter event re-checks whether the daily reward can be claimed now.
                RewardsContentBinding content = (RewardsContentBinding) a;
                // The observed value is ignored here; the answer comes from the fragment's view
                // model at the moment of the call.
                content.rewardsButton.setEnabled(((RewardsFragment) b).getViewModel().canClaim());
                return Unit.INSTANCE;
            }
            default: {
                // Both the row tile and its switch follow the setting, so a tap on either part
                // gives haptic feedback only while vibration is on.
                boolean vibration = ((Settings) value).buttonClickVibration;
                for (Object row : (List<?>) a) {
                    ((SettingRowBinding) row).layoutTile.setHapticFeedbackEnabled(vibration);
                    ((SettingRowBinding) row).switchTraling.setHapticFeedbackEnabled(vibration);
                }
                for (Object button : (List<?>) b) {
                    ((View) button).setHapticFeedbackEnabled(vibration);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
