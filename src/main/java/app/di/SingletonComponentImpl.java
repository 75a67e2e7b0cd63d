package app.di;

import appmodule.ApplicationContextModule;
import components.GeneratedComponent;
import provider.Provider;
import scope.ScopedProvider;
import singleton.SingletonComponent;

/**
 * Application-wide component. Each provider field is created once in initialize and read by every
 * SwitchingProvider.
 */
public final class SingletonComponentImpl
        implements ApplicationInjector, SingletonComponent, dagger.hilt.android.internal.managers.d_2,
        GeneratedComponent {
    public final ApplicationContextModule applicationModule;

    public final SingletonComponentImpl singletonComponentImpl = this;

    public Provider connectivityViewModelProvider;

    public Provider realtimeDbViewModelProvider;

    public Provider playerViewModelProvider;

    public Provider gameViewModelProvider;

    public Provider realtimeDbRepositoryProvider;

    public Provider settingsRepositoryProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        initialize(applicationModule);
    }

    /**
     * The id given to each SingletonSwitchingProvider selects what it builds, and the ids do not
     * follow field order (realtimeDb 3, player 2, game 1). When editing, match by id, not
     * position. These fields must be set before any view model is created.
     */
    private void initialize(final ApplicationContextModule applicationModule) {
        this.connectivityViewModelProvider =
                ScopedProvider.of(new SingletonSwitchingProvider(singletonComponentImpl, 0));
        this.realtimeDbViewModelProvider =
                ScopedProvider.of(new SingletonSwitchingProvider(singletonComponentImpl, 3));
        this.playerViewModelProvider =
                ScopedProvider.of(new SingletonSwitchingProvider(singletonComponentImpl, 2));
        this.gameViewModelProvider =
                ScopedProvider.of(new SingletonSwitchingProvider(singletonComponentImpl, 1));
        this.realtimeDbRepositoryProvider =
                ScopedProvider.of(new SingletonSwitchingProvider(singletonComponentImpl, 4));
        this.settingsRepositoryProvider =
                ScopedProvider.of(new SingletonSwitchingProvider(singletonComponentImpl, 5));
    }

}
