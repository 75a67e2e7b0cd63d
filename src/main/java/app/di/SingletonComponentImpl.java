/*
 * Root dependency component for the whole application. The constructor fills six providers, and
 * each wraps a SingletonSwitchingProvider in DoubleCheck, so each dependency is built once on
 * first get and then shared. Activity retained components and view model providers read these
 * fields to build their own objects, and retainedComponentBuilder creates a new retained component
 * for each request.
 */
package app.di;

import appmodule.ApplicationContextModule;
import com.lansarix.ts.jhandimunda.game.play.MainApplication;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import dagger.hilt.components.SingletonComponent;

import dagger.internal.DoubleCheck;

public final class SingletonComponentImpl
        implements MainApplicationInjector, SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
    public final ApplicationContextModule applicationModule;

    /**
     * Self reference handed to child components and switching providers.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Each Provider field caches its first result. Every later get returns that same object.
     */
    public Provider contextBindingProvider;

    public Provider originDatabaseProvider;

    public Provider playerSettingsDaoProvider;

    /**
     * Shared by the game, player and rewards view models, so all three see one repository
     * instance.
     */
    public Provider playerRepositoryProvider;

    /**
     * Read by the view model component to build its realtime database repository.
     */
    public Provider databaseReferenceProvider;

    public Provider settingsRepositoryProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        initialize(applicationModule);
    }

    /**
     * The id given to each SingletonSwitchingProvider selects what it builds, and the ids do not
     * follow field order (database 3, dao 2, player repository 5). When editing, match by id, not
     * position. These fields must be set before any view model is created.
     */
    private void initialize(final ApplicationContextModule applicationModule) {
        // A switching provider holds only this component and an id. Nothing is built until the
        // first get.
        this.contextBindingProvider =
                DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 0));
        this.originDatabaseProvider =
                DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 3));
        this.playerSettingsDaoProvider =
                DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 2));
        this.playerRepositoryProvider =
                DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 5));
        this.databaseReferenceProvider =
                DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 4));
        this.settingsRepositoryProvider =
                DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 1));
    }

    // The player settings dao (id 2) and the database (id 3), under the names SingletonSwitchingProvider reads.
    public Provider getDaoProvider() {
        return playerSettingsDaoProvider;
    }

    public Provider getDatabaseProvider() {
        return originDatabaseProvider;
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build makes a new retained component that is tied to this singleton.
        return () -> new ActivityRetainedComponentImpl(singletonComponentImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no component sets this flag.
        return Collections.emptySet();
    }

}
