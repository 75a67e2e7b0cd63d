/*
 * Per view model component that builds and exposes the providers Hilt uses to create view models.
 * The constructor makes one SwitchingProvider per view model, passing itself so that case 3 can
 * reach the repository provider. getHiltViewModelMap then keys those providers by class name for
 * HiltViewModelFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import javax.inject.Provider;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.internal.DoubleCheck;

public final class ViewModelFactories
        implements ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    /**
     * Each view model provider builds a new instance on every get.
     */
    public SwitchingProvider connectivityViewModelProvider;

    public SwitchingProvider gameViewModelProvider;

    public SwitchingProvider playerViewModelProvider;

    public SwitchingProvider realtimeDbViewModelProvider;

    /**
     * Cached per ViewModelFactories instance, so all realtime database view models from one
     * instance share one repository.
     */
    public Provider realtimeDbRepositoryProvider;

    public SwitchingProvider rewardsViewModelProvider;

    public SwitchingProvider settingsViewModelProvider;

    public ViewModelFactories(
            SingletonComponentImpl singletonComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl) {

        // Passing this lets a provider reach fields assigned later in this constructor. They are
        // read only when get is called.
        this.connectivityViewModelProvider =
                new SwitchingProvider(singletonComponentImpl, this, 0);

        this.gameViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 1);

        this.playerViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 2);

        // Only the repository provider is wrapped in DoubleCheck.provider; the view model providers
        // stay unwrapped and build anew on each get. It must be assigned before
        // realtimeDbViewModelProvider is first used.
        this.realtimeDbRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(
                singletonComponentImpl, this, 4));

        this.realtimeDbViewModelProvider =
                new SwitchingProvider(singletonComponentImpl, this, 3);

        this.rewardsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 5);

        this.settingsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 6);

    }

    // The view model providers by class name; the repository provider is not a view model.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // With the default load factor, capacity 6 rounds up to 8 with a threshold of 6, so six
        // entries fit without a resize.
        Map<String, Provider<ViewModel>> map = new HashMap<>(6);
        map.put("com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel", connectivityViewModelProvider);
        map.put("com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel", gameViewModelProvider);
        map.put("com.lansarix.ts.jhandimunda.game.play.viewmodels.PlayerViewModel", playerViewModelProvider);
        map.put("com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel", realtimeDbViewModelProvider);
        map.put("com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel", rewardsViewModelProvider);
        map.put("com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel", settingsViewModelProvider);
        // Callers receive a read-only view. Any attempt to add or remove a key throws.
        return Collections.unmodifiableMap(map);
    }

}
