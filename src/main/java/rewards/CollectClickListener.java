/*
 * A click listener that starts the daily-coin claim on the rewards view model's scope and then
 * shows a short toast.
 */
package rewards;

import android.view.View;
import android.widget.Toast;

import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsFragment;
import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

// The collect button: claims the 400-coin reward and shows the toast
public final class CollectClickListener implements View.OnClickListener {
    /**
     * The amount handed to claimDailyCoin on every click.
     */
    public static final int COIN_BONUS = 400;

    public final RewardsFragment fragment;
    public final String toastText;
    public final int kind;

    public CollectClickListener(RewardsFragment fragment, String toastText, int kind) {
        this.fragment = fragment;
        this.toastText = toastText;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RewardsViewModel viewModel = fragment.getViewModel();
        // launch returns at once, so the toast below shows before the claim has run and whatever
        // its outcome; the job belongs to the view model's scope, not to the fragment's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                ClaimDailyCoinLambdaKt.claimDailyCoin(viewModel, COIN_BONUS));
        Toast.makeText(fragment.requireContext(), toastText, Toast.LENGTH_SHORT).show();
    }
}
