/*
 * Handles taps on an item at a fixed position by launching a coroutine in the game view model's
 * scope. Kind 0 runs the select-dice coroutine for that position, and any other kind runs the
 * toggle-dice coroutine. The fragment supplies the view model at click time.
 */
package app.game.dice;

import android.view.View;

import com.lansarix.ts.jhandimunda.game.play.modules.game.GameFragment;
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RollClickListener implements View.OnClickListener {
    public final int kind;
    public final GameFragment fragment;
    public final int position;

    public RollClickListener(GameFragment gameFragment, int position, int kind) {
        this.kind = kind;
        this.fragment = gameFragment;
        // The position is fixed at construction and passed unchanged to whichever coroutine runs.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GameFragment gameFragment = this.fragment;
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // The view model is fetched on each click rather than stored, so the listener uses
                // whatever instance the fragment returns at that moment.
                GameViewModel gameViewModel = gameFragment.getGameViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SelectDiceCoroutineKt.selectDice(gameViewModel, this.position));
                return;
            default:
                GameFragment gameFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(gameFragment2, "this$0");
                GameViewModel gameViewModel2 = gameFragment2.getGameViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ToggleDiceCoroutineKt.toggleDice(gameViewModel2, this.position));
                return;
        }
    }
}
