package app.di;

import app.game.dice.DiceFragmentInjector;
import components.GeneratedComponent;
import entrypoints.FragmentEntryPoint;
import gamescreen.GameFragmentInjector;
import rewardsscreen.RewardsFragmentInjector;
import settingsscreen.SettingsFragmentInjector;

/**
 * Fragment-level component. One object is the injector for the dice, game, rewards and settings
 * fragments and holds only the activity component it came from.
 */
public final class ViewModelComponentBuilderImpl
        implements DiceFragmentInjector, GameFragmentInjector, RewardsFragmentInjector,
        SettingsFragmentInjector, FragmentEntryPoint, GeneratedComponent {
    public final ViewModelComponentImpl viewModelComponentImpl;

    public ViewModelComponentBuilderImpl(ViewModelComponentImpl viewModelComponentImpl) {
        this.viewModelComponentImpl = viewModelComponentImpl;
    }
}
