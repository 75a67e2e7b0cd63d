/*
 * Reacts to three fragment streams through one class. Connection changes swap the home panels, a
 * back-press event opens the exit dialog, and settings updates set haptic feedback on the buttons.
 * When the connection becomes available, panel control passes to HomeLoadingObserver, which is
 * subscribed to the realtime view model's uiState. Both observers write the same four panel
 * visibilities on the shared FragmentHomeBinding, so whichever runs last decides what is shown.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import databinding.FragmentHomeBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.network.ConnectionState;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;
import com.lansarix.ts.jhandimunda.game.play.modules.home.HomeFragment;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel;

import databinding.HomeContentBinding;
import databinding.IncludedViewBinding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.game.dice.ObserverWrapper;

import timber.log.Timber;

/**
 * One Function1 class backs three home observers. action decides what value is cast to and how it is
 * handled.
 */
public final class HomeStateObserver extends Lambda implements Function1 {
    // 0: connectivity state, 1: back press, otherwise: settings
    public final int action;
    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment homeFragment, int action) {
        super(1);
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        // Any action other than 0 or 1 is handled as settings, so the cast in the default branch
        // throws ClassCastException for any other value type.
        switch (this.action) {
            case 0: {
                ConnectionState state = (ConnectionState) value;
                FragmentHomeBinding binding = homeFragment.binding;
                // Loading shows the spinner panel, then leaves the if and hides the update panel
                // below.
                if (Objects.equals(state, ConnectionState.Loading)) {
                    View loading = binding.viewLoading;
                    loading.setVisibility(View.VISIBLE);
                    View homeContentRoot = binding.viewHomeContent.root;
                    homeContentRoot.setVisibility(View.GONE);
                    View noInternetRoot = binding.viewNoInternet.root;
                    noInternetRoot.setVisibility(View.GONE);
                } else {
                    // Available returns early and leaves the panels as they are, so the next
                    // UiState sets them through HomeLoadingObserver.
                    if (Objects.equals(state, ConnectionState.Available)) {
                        Timber.Forest.d("Version Code: 1");
                        LiveData uiState = ((RealtimeDbViewModel) homeFragment.realtimeDbViewModel.getValue()).uiState;
                        LifecycleOwner owner = homeFragment.getViewLifecycleOwner();
                        HomeLoadingObserver observer = new HomeLoadingObserver(homeFragment);
                        // Each AVAILABLE state replaces the view's uiState observer, so a retry
                        // does not add another. It is bound to the view lifecycle, so it is
                        // dropped when the view is destroyed.
                        uiState.removeObservers(owner);
                        uiState.observe(owner, new ObserverWrapper(1, observer));
                        return unit;
                    }
                    // Any state other than Loading, Available or Unavailable returns here without
                    // touching the views.
                    if (!Objects.equals(state, ConnectionState.Unavailable)) {
                        return unit;
                    }
                    View loading = binding.viewLoading;
                    loading.setVisibility(View.GONE);
                    View homeContentRoot = binding.viewHomeContent.root;
                    homeContentRoot.setVisibility(View.GONE);
                    View noInternetRoot = binding.viewNoInternet.root;
                    noInternetRoot.setVisibility(View.VISIBLE);
                }
                // Only Loading and Unavailable reach this point, because Available and unknown
                // states return earlier.
                View appUpdateRoot = binding.viewAppUpdate.root;
                appUpdateRoot.setVisibility(View.GONE);
                return unit;
            }
            case 1: {
                // This is the same dialog that HomeClickListener action 2 dismisses.
                Dialog dialog = homeFragment.dialog;
                dialog.show();
                return unit;
            }
            default: {
                // One flag, buttonClickVibration, drives all seven buttons. Turning it off
                // disables haptics on the home content, no-internet and app-update buttons alike.
                Settings settings = (Settings) value;
                FragmentHomeBinding binding = homeFragment.binding;
                HomeContentBinding homeContent = binding.viewHomeContent;
                homeContent.playButton.setHapticFeedbackEnabled(settings.buttonClickVibration);
                View buttonRate = homeContent.rateUsButton;
                boolean hapticFeedback = settings.buttonClickVibration;
                buttonRate.setHapticFeedbackEnabled(hapticFeedback);
                homeContent.rewardsButton.setHapticFeedbackEnabled(hapticFeedback);
                homeContent.settingsButton.setHapticFeedbackEnabled(hapticFeedback);
                homeContent.privacyButton.setHapticFeedbackEnabled(hapticFeedback);
                binding.viewNoInternet.button.setHapticFeedbackEnabled(hapticFeedback);
                binding.viewAppUpdate.button.setHapticFeedbackEnabled(hapticFeedback);
                return unit;
            }
        }
    }
}
