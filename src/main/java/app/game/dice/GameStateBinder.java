package app.game.dice;

import android.view.View;

import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import java.util.List;

import databinding.GameBinding;
import databinding.SymbolCardBinding;

/**
 * `kind` fixes the type of obj: 0 is an Integer roll count, 1 is a list, 2 is Settings, and
 * anything else is a Player. A mismatch fails at the cast.
 */
public final class GameStateBinder extends j7.i_2 implements i7.l_2 {
    public final int kind;
    public final GameBinding binding;

    public GameStateBinder(GameBinding gameBinding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = gameBinding;
    }

    @Override
    public final Object l(Object obj) {
        z6.i_2 unit = z6.i_2.a;
        switch (this.kind) {
            case 0:
                this.binding.rollCountText.setText(String.valueOf((Integer) obj));
                return unit;
            case 1:
                List list = (List) obj;
                y5.b_2.o(list, "it");
                // Roll is enabled only while a7.h_2.q0 of the list is positive.
                this.binding.rollButton.setEnabled(a7.h_2.q0(list) > 0);
                return unit;
            case 2:
                Settings settings = (Settings) obj;
                // The vibration setting reaches only the controls listed here: both views of each
                // of the six cards and five other controls. A new control has to be added here to
                // follow the setting.
                Iterable symbolCards = y5.b_2.F(new SymbolCardBinding[]{this.binding.symbolCard1, this.binding.symbolCard2, this.binding.symbolCard3, this.binding.symbolCard4, this.binding.symbolCard5, this.binding.symbolCard6});
                Iterable controls = y5.b_2.F(new View[]{this.binding.coinText, this.binding.coinRateButton, this.binding.rollCountText, this.binding.rollButton, this.binding.settingsButton});
                for (SymbolCardBinding symbolCardBinding : (Iterable<SymbolCardBinding>) symbolCards) {
                    symbolCardBinding.cardContainer.setHapticFeedbackEnabled(settings.buttonClickVibration);
                    symbolCardBinding.cardButton.setHapticFeedbackEnabled(settings.buttonClickVibration);
                }
                for (View control : (Iterable<View>) controls) {
                    control.setHapticFeedbackEnabled(settings.buttonClickVibration);
                }
                return unit;
            default:
                Player player = (Player) obj;
                this.binding.coinText.setText(String.valueOf(player.coin));
                return unit;
        }
    }
}
