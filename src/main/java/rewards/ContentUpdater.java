/*
 * A one-argument function that takes two kinds of value: invoke casts the value according to kind,
 * writes it into the rewards content views, then returns Unit.
 */
package rewards;

import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import views.RewardsContentBinding;

// Rewards content observer: kind 1 shows the balance from the player list, kind 0 applies the
// vibration setting to the two buttons
public final class ContentUpdater implements Function1 {
    public final RewardsContentBinding content;
    public final int kind;

    public ContentUpdater(RewardsContentBinding content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than 1 takes the settings branch, so the value must then be a Settings or
        // the cast throws ClassCastException.
        if (kind == 1) {
            List<Player> players = (List<Player>) value;
            // An empty list leaves the previous balance.
            if (!players.isEmpty()) {
                // Example: a list whose first player has 8000 coins sets textCoin to "8000"; any
                // later players are ignored.
                content.textCoin.setText(String.valueOf(players.get(0).coin));
            }
        } else {
            Settings settings = (Settings) value;
            content.rewardsButton.setHapticFeedbackEnabled(settings.buttonClickVibration);
            content.backButton.setHapticFeedbackEnabled(settings.buttonClickVibration);
        }
        return Unit.INSTANCE;
    }
}
