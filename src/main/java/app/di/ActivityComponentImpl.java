/*
 * Serves the activity scope of the Hilt graph. It builds the view model factory inputs from a
 * fixed set of view model class names and hands out fragment components tied to itself. It reads
 * nothing from the activity: every binding comes from the singleton and retained components given
 * at construction, and every builder it creates shares them.
 */
package app.di;

import androidx.fragment.app.Fragment;

import com.lansarix.ts.jhandimunda.game.play.MainActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import holder.TaggedPair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activity-level component. It answers the activity entry point and supplies the view model key
 * set that the default factory uses.
 */
public final class ActivityComponentImpl
        implements MainActivityInjector, ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent, GeneratedComponent {
    /**
     * This alias for this lets the anonymous FragmentComponentBuilder below pass the outer
     * component, because this inside that class means the builder.
     */
    public final ActivityComponentImpl activityComponentImpl = this;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public final SingletonComponentImpl singletonComponentImpl;

    public ActivityComponentImpl(
            SingletonComponentImpl singletonComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Returns the view model class names paired with a component builder. These names must match
     * the view model classes the factory may build, so a new view model needs its name added here.
     */
    public final TaggedPair getHiltViewModelMap() {
        // The capacity of 6 matches the six names; their order has no effect because they end up
        // in a set.
        List viewModelNames = new ArrayList<>(6);
        viewModelNames.add("com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel");
        viewModelNames.add("com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel");
        viewModelNames.add("com.lansarix.ts.jhandimunda.game.play.viewmodels.PlayerViewModel");
        viewModelNames.add("com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel");
        viewModelNames.add("com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsViewModel");
        viewModelNames.add("com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel");
        // Uses the smallest immutable set that fits: empty, singleton, or an unmodifiable copy.
        // Duplicate names collapse into one.
        Set viewModelKeys = viewModelNames.isEmpty() ? Collections.emptySet()
                : viewModelNames.size() == 1 ? Collections.singleton(viewModelNames.get(0))
                : Collections.unmodifiableSet(new HashSet<>(viewModelNames));
        // Each call builds a new key set and a new builder over the same two parent components.
        return new TaggedPair(viewModelKeys, 26,
                new ViewModelFactoriesBuilder(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The casts rely on getHiltViewModelMap putting the name set in first and the builder in
        // second; any other layout fails here with ClassCastException.
        TaggedPair viewModelMap = getHiltViewModelMap();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                (Set<String>) viewModelMap.first, (ViewModelComponentBuilder) viewModelMap.second);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is ignored, so every built component is the same whichever fragment
                // asked.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build makes a new FragmentComponentImpl that shares this activity
                // component.
                return new FragmentComponentImpl(activityComponentImpl);
            }
        };
    }

    /**
     * Sets nothing on the activity; it only satisfies MainActivityInjector.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

}
