/*
 * Dispatches clicks from the home screen's buttons using the action code fixed at construction, so
 * one listener class serves every button. Each instance reads the fragment's shared fields (view
 * models, dialog, NavController) only when the click arrives, not when it is built. Codes 0 to 7
 * each map to one operation, and every other code falls through to the rewards navigation.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import constants.GameConstants;

import com.lansarix.ts.jhandimunda.game.play.R;
import com.lansarix.ts.jhandimunda.game.play.modules.home.HomeFragment;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;

import androidx.appcompat.app.AlertDialog;

import helpers.Utils;

public final class HomeClickListener implements View.OnClickListener {

    // Selects which of the home screen's buttons this listener serves
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Codes 1 and 5 both open the rating flow. Any value outside 0 to 7, including a negative
        // one, reaches default.
        switch (action) {
            case 0:
                ((ConnectivityViewModel) homeFragment.connectivityViewModel.getValue()).checkConnectivity();
                break;
            case 1: {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the click is handled.
                Utils.rateApp(homeFragment.requireActivity());
                break;
            }
            case 2: {
                // This is the dialog that HomeStateObserver action 1 shows.
                AlertDialog dialog = homeFragment.dialog;
                dialog.dismiss();
                break;
            }
            case 3: {
                // getActivity() returns null once the fragment is detached, so the exit is skipped
                // instead of throwing.
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    activity.finishAffinity();
                }
                break;
            }
            case 4: {
                Utils.shareApp(homeFragment.requireActivity());
                break;
            }
            case 5: {
                Utils.rateApp(homeFragment.requireActivity());
                break;
            }
            case 6: {
                NavController navController = homeFragment.navController;
                // navigate throws if the current destination has no such action, and then the
                // event on the next line is not logged. The same holds for the other two
                // navigations.
                navController.navigate(new ActionOnlyNavDirections(R.id.action_homeFragment_to_gameFragment));
                Utils.firebaseEventLogger("play button");
                break;
            }
            case 7: {
                NavController navController = homeFragment.navController;
                navController.navigate(new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment));
                Utils.firebaseEventLogger("settings button");
                break;
            }
            default: {
                NavController navController = homeFragment.navController;
                navController.navigate(new ActionOnlyNavDirections(R.id.action_homeFragment_to_rewardsFragment));
                Utils.firebaseEventLogger("rewards button");
                break;
            }
        }
    }
}
