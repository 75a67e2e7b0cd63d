/*
 * Routes clicks from the game screen's buttons to the game fragment and its view model, with the
 * button chosen by the kind given at construction. Play-again replaces the dice state, bets and
 * coin result in the view model's live values and animates the card area back in. The rate button
 * steps through the view model's coin increment rates, and the roll button launches the dice-roll
 * coroutine in the view model's scope. The play-again, rate and roll branches pass an event name
 * to Utils.firebaseEventLogger after their work; the connection and back branches log nothing.
 */
package app.game.dice;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansarix.ts.jhandimunda.game.play.modules.game.GameFragment;
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;

import java.util.List;

import bindings.FragmentGameBinding;
import constants.GameConstants;
import databinding.GameBinding;
import helpers.Utils;
import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * `kind` picks the button: 0 re-checks the connection, 1 plays again, 2 cycles the coin rate, 3
 * calls navController.navigateUp(), and anything else rolls the dice.
 */
public final class GameClickListener implements View.OnClickListener {
    public final int kind;
    public final GameFragment fragment;

    public GameClickListener(GameFragment gameFragment, int kind) {
        this.kind = kind;
        this.fragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GameFragment gameFragment = this.fragment;
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                ((ConnectivityViewModel) gameFragment.connectivityViewModel.getValue()).checkConnection();
                return;
            case 1:
                GameFragment gameFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(gameFragment2, "this$0");
                GameViewModel gameViewModel = gameFragment2.getGameViewModel();
                // setValue on the live state notifies its observers, so anything watching the dice
                // state redraws from this fresh default value.
                DiceState diceState = new DiceState(false, 7);
                gameViewModel.getGameState().setValue(diceState);
                Integer[] zeroCounts = {0, 0, 0, 0, 0, 0};
                // The cleared bets are a new mutable list of six zeros, one slot per symbol.
                List clearedBets = CollectionsKt.mutableListOf(zeroCounts);
                gameViewModel.getSelectedCoinsLive().setValue(clearedBets);
                // The coin result goes back to a zero sum with its flag off.
                CoinResultState clearedResult = new CoinResultState(0, false);
                gameViewModel.getCoinResultSum().setValue(clearedResult);
                FragmentGameBinding binding = gameFragment2.binding;
                Intrinsics.checkNotNull(binding);
                ConstraintLayout viewCards = binding.viewGameContent.viewCards;
                Intrinsics.checkNotNullExpressionValue(viewCards, "binding.viewGameContent.viewCards");
                Utils.animateIn(viewCards, 0.98f, 0.98f, 0.0f, 200L, 114);
                Utils.firebaseEventLogger("play again button");
                return;
            case 2:
                GameFragment gameFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(gameFragment3, "this$0");
                GameViewModel gameViewModel2 = gameFragment3.getGameViewModel();
                // The index is advanced before it is read, so after the wrap below it sits at -1
                // and the next click reads index 0. With three rates, index 1 becomes 2, rate 2 is
                // published, 2 equals size − 1, and the index resets to -1.
                gameViewModel2.rateIndex++;
                gameViewModel2.getPricesLive().setValue(gameViewModel2.coinIncrementRates.get(gameViewModel2.rateIndex));
                // Wrap around so the next click starts again at the first rate
                if (gameViewModel2.rateIndex == gameViewModel2.coinIncrementRates.size() - 1) {
                    gameViewModel2.rateIndex = -1;
                }
                Utils.firebaseEventLogger("coin increment rate button");
                return;
            case 3:
                GameFragment gameFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(gameFragment4, "this$0");
                NavController navController = gameFragment4.navController;
                // navController is a late-initialized property; while it is still null, the click
                // throws an uninitialized-property exception instead of navigating.
                if (navController != null) {
                    navController.navigateUp();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            default:
                GameFragment gameFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(gameFragment5, "this$0");
                GameViewModel gameViewModel3 = gameFragment5.getGameViewModel();
                // The roll runs as a coroutine in the view model's scope, so the click handler
                // returns at once and the work is cancelled when that scope is.
                BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, DiceRollCoroutineKt.diceRollCoroutine(gameViewModel3));
                Utils.firebaseEventLogger("roll dice button");
                return;
        }
    }
}
