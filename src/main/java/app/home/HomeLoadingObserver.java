package app.home;

import android.view.View;
import android.widget.LinearLayout;

import databinding.FragmentHomeBinding;

import constants.GameConstants;

import app.prirafen.UiState;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansarix.ts.jhandimunda.game.play.modules.home.HomeFragment;

import databinding.HomeContentBinding;
import databinding.IncludedViewBinding;

import helpers.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Chooses which of four home views is visible: spinner, home content, no-internet or app-update.
 * The checks run in order, so a later match overrides an earlier one: error beats loading, and
 * loading beats the version result.
 */
public final class HomeLoadingObserver extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public HomeLoadingObserver(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState state = (UiState) obj;
        HomeFragment homeFragment = this.fragment;
        FragmentHomeBinding binding = homeFragment.binding;
        int versionCode = state.appInfo.versionCount;
        // Version code 1 is up to date unless the state asks for a higher one
        if (1 >= versionCode) {
            View loading = (CircularProgressIndicator) binding.viewLoading;
            // 8 is View.GONE and 0 is View.VISIBLE.
            loading.setVisibility(8);
            View homeContentRoot = ((HomeContentBinding) binding.viewHomeContent).root;
            homeContentRoot.setVisibility(0);
            View noInternetRoot = ((IncludedViewBinding) binding.viewNoInternet).root;
            noInternetRoot.setVisibility(8);
            View appUpdateRoot = ((IncludedViewBinding) binding.viewAppUpdate).root;
            appUpdateRoot.setVisibility(8);
            FirebaseAnalytics analytics = GameConstants.firebaseAnalytics;
            FragmentHomeBinding topBinding = homeFragment.binding;
            LinearLayout topSection = ((HomeContentBinding) topBinding.viewHomeContent).viewTopSectionAnim;
            // Entrance animations run only on the up-to-date path, so the app-update view appears
            // without them.
            Utils.animateIn(topSection, 0.0f, 0.0f, -80.0f, 0L, 222);
            FragmentHomeBinding cardBinding = homeFragment.binding;
            MaterialCardView playCard = ((HomeContentBinding) cardBinding.viewHomeContent).cardPlayAnim;
            Utils.animateIn(playCard, 0.6f, 0.6f, 0.0f, 0L, 242);
            FragmentHomeBinding bottomBinding = homeFragment.binding;
            LinearLayout bottomSection = ((HomeContentBinding) bottomBinding.viewHomeContent).viewBottomSectionAnim;
            Utils.animateIn(bottomSection, 0.0f, 0.0f, 20.0f, 300L, 94);
        } else {
            View loading = (CircularProgressIndicator) binding.viewLoading;
            loading.setVisibility(8);
            View homeContentRoot = ((HomeContentBinding) binding.viewHomeContent).root;
            homeContentRoot.setVisibility(8);
            View noInternetRoot = ((IncludedViewBinding) binding.viewNoInternet).root;
            noInternetRoot.setVisibility(8);
            View appUpdateRoot = ((IncludedViewBinding) binding.viewAppUpdate).root;
            appUpdateRoot.setVisibility(0);
        }
        // Loading overrides the version result, even after the entrance animations have started.
        if (state.loading) {
            View loading = (CircularProgressIndicator) binding.viewLoading;
            loading.setVisibility(0);
            View homeContentRoot = ((HomeContentBinding) binding.viewHomeContent).root;
            homeContentRoot.setVisibility(8);
            View noInternetRoot = ((IncludedViewBinding) binding.viewNoInternet).root;
            noInternetRoot.setVisibility(8);
            View appUpdateRoot = ((IncludedViewBinding) binding.viewAppUpdate).root;
            appUpdateRoot.setVisibility(8);
        }
        // A non-empty error overrides both earlier results and shows the no-internet view. error
        // must not be null.
        if (state.error.length() > 0) {
            View loading = (CircularProgressIndicator) binding.viewLoading;
            loading.setVisibility(8);
            View homeContentRoot = ((HomeContentBinding) binding.viewHomeContent).root;
            homeContentRoot.setVisibility(8);
            View noInternetRoot = ((IncludedViewBinding) binding.viewNoInternet).root;
            noInternetRoot.setVisibility(0);
            View appUpdateRoot = ((IncludedViewBinding) binding.viewAppUpdate).root;
            appUpdateRoot.setVisibility(8);
        }
        // Returns Unit, as a Kotlin Function1 requires.
        return Unit.INSTANCE;
    }
}
