/*
 * One click listener class serves two rewards-screen buttons, choosing its action from the kind
 * fixed at construction.
 */
package rewards;

import android.view.View;

import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsFragment;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;

// Clicks on the rewards screen: kind 0 is the back button, kind 1 the no-internet retry button
public final class RewardsClickListener implements View.OnClickListener {
    public final RewardsFragment fragment;
    public final int kind;

    public RewardsClickListener(RewardsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 0 runs the connectivity check on the view model read through the
        // fragment's connectivityViewModel getValue.
        if (kind == 0) {
            fragment.navController.navigateUp();
        } else {
            ((ConnectivityViewModel) fragment.connectivityViewModel.getValue()).checkConnectivity();
        }
    }
}
