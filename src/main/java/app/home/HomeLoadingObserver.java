/*
 * Applies each UiState from the realtime view model's uiState to the home screen's four panels:
 * loading, home content, no-internet and app-update. The three checks run in sequence, and each
 * later one overwrites the visibilities set before it. So an error beats loading, and loading
 * beats the version decision. HomeStateObserver creates and subscribes this observer only when the
 * connection becomes available.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;

import databinding.FragmentHomeBinding;

import constants.GameConstants;

import com.lansarix.ts.jhandimunda.game.play.viewmodels.UiState;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lansarix.ts.jhandimunda.game.play.modules.home.HomeFragment;

import databinding.HomeContentBinding;
import databinding.IncludedViewBinding;

import helpers.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeLoadingObserver extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public HomeLoadingObserver(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object value) {
        UiState state = (UiState) value;
        HomeFragment homeFragment = this.fragment;
        FragmentHomeBinding binding = homeFragment.binding;
        // Example: versionCount 2 shows only the update panel, while 0, 1 or a negative value
        // shows the home content.
        int versionCode = state.appInfo.versionCount;
        // Version code 1 is up to date unless the state asks for a higher one
        if (1 >= versionCode) {
            View loading = binding.viewLoading;
            loading.setVisibility(View.GONE);
            View homeContentRoot = binding.viewHomeContent.root;
            homeContentRoot.setVisibility(View.VISIBLE);
            View noInternetRoot = binding.viewNoInternet.root;
            noInternetRoot.setVisibility(View.GONE);
            View appUpdateRoot = binding.viewAppUpdate.root;
            appUpdateRoot.setVisibility(View.GONE);
            LinearLayout topSection = binding.viewHomeContent.viewTopSectionAnim;
            // The entry animations start only in this branch, even when the loading or error check
            // below then hides the content panel for the same state.
            Utils.animateIn(topSection, 0.0f, 0.0f, -80.0f, 0L, 222);
            MaterialCardView playCard = binding.viewHomeContent.cardPlayAnim;
            Utils.animateIn(playCard, 0.6f, 0.6f, 0.0f, 0L, 242);
            LinearLayout bottomSection = binding.viewHomeContent.viewBottomSectionAnim;
            Utils.animateIn(bottomSection, 0.0f, 0.0f, 20.0f, 300L, 94);
        } else {
            View loading = binding.viewLoading;
            loading.setVisibility(View.GONE);
            View homeContentRoot = binding.viewHomeContent.root;
            homeContentRoot.setVisibility(View.GONE);
            View noInternetRoot = binding.viewNoInternet.root;
            noInternetRoot.setVisibility(View.GONE);
            View appUpdateRoot = binding.viewAppUpdate.root;
            appUpdateRoot.setVisibility(View.VISIBLE);
        }
        // Example: loading true with an empty error leaves only the loading panel visible,
        // whatever versionCount was.
        if (state.loading) {
            View loading = binding.viewLoading;
            loading.setVisibility(View.VISIBLE);
            View homeContentRoot = binding.viewHomeContent.root;
            homeContentRoot.setVisibility(View.GONE);
            View noInternetRoot = binding.viewNoInternet.root;
            noInternetRoot.setVisibility(View.GONE);
            View appUpdateRoot = binding.viewAppUpdate.root;
            appUpdateRoot.setVisibility(View.GONE);
        }
        // error is dereferenced, so it must be non-null, and an empty string means no error.
        // Example: loading true with a non-empty error ends with only the no-internet panel
        // showing.
        if (state.error.length() > 0) {
            View loading = binding.viewLoading;
            loading.setVisibility(View.GONE);
            View homeContentRoot = binding.viewHomeContent.root;
            homeContentRoot.setVisibility(View.GONE);
            View noInternetRoot = binding.viewNoInternet.root;
            noInternetRoot.setVisibility(View.VISIBLE);
            View appUpdateRoot = binding.viewAppUpdate.root;
            appUpdateRoot.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
