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
public final class ViewModelComponentBuilderImpl
        implements HomeFragmentEntryPoint, GameFragmentInjector, RewardsEntryPoint,
        SettingsFragmentInjector, FragmentEntryPoint, FragmentComponent, GeneratedComponent {
    public final ViewModelComponentImpl viewModelComponentImpl;

    public ViewModelComponentBuilderImpl(ViewModelComponentImpl viewModelComponentImpl) {
        this.viewModelComponentImpl = viewModelComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelComponentImpl.getHiltInternalFactoryFactory();
    }
}
