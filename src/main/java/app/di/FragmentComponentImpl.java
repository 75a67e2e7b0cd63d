/*
 * Gives the fragment scope its view model factory inputs by passing the request up to the activity
 * component it was built from. It has no bindings of its own.
 */
package app.di;

import app.home.HomeFragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import gameui.GameFragmentInjector;
import rewards.RewardsEntryPoint;
import settings.SettingsFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level component. One object is the injector for the dice, game, rewards and settings
 * fragments and holds only the activity component it came from.
 */
public final class FragmentComponentImpl
        implements HomeFragmentEntryPoint, GameFragmentInjector, RewardsEntryPoint,
        SettingsFragmentInjector, FragmentEntryPoint, FragmentComponent, GeneratedComponent {
    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentImpl(ActivityComponentImpl activityComponentImpl) {
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory from the activity's name set, so fragments and their
        // activity can build the same view models.
        return activityComponentImpl.getHiltInternalFactoryFactory();
    }
}
