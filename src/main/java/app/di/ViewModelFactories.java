package app.di;

import components.GeneratedComponent;
import entrypoints.ViewModelFactoriesEntryPoint;
import provider.Provider;
import scope.ScopedProvider;

/**
 * Holds one SwitchingProvider per view model. All of them share this instance, so case 3 can reach
 * realtimeDbRepositoryProvider.
 */
public final class ViewModelFactories
        implements ViewModelFactoriesEntryPoint, GeneratedComponent {
    public SwitchingProvider connectivityViewModelProvider;

    public SwitchingProvider gameViewModelProvider;

    public SwitchingProvider playerViewModelProvider;

    public SwitchingProvider realtimeDbViewModelProvider;

    public Provider realtimeDbRepositoryProvider;

    public SwitchingProvider rewardsViewModelProvider;

    public SwitchingProvider settingsViewModelProvider;

    public ViewModelFactories(
            SingletonComponentImpl singletonComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl) {

        this.connectivityViewModelProvider =
                new SwitchingProvider(singletonComponentImpl, this, 0);

        this.gameViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 1);

        this.playerViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 2);

        // Only the repository provider is wrapped in ScopedProvider.of; the view model providers
        // stay unwrapped and build anew on each get. It must be assigned before
        // realtimeDbViewModelProvider is first used.
        this.realtimeDbRepositoryProvider = ScopedProvider.of(new SwitchingProvider(
                singletonComponentImpl, this, 4));

        this.realtimeDbViewModelProvider =
                new SwitchingProvider(singletonComponentImpl, this, 3);

        this.rewardsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 5);

        this.settingsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 6);

    }

}
