package app.di;

import android.app.Activity;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.Objects;
import java.util.Set;

import activity.ContextAvailableListener;
import activity.HostActivity;
import com.lansarix.ts.jhandimunda.game.play.MainActivity;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import holder.TaggedPair;
import dagger.hilt.EntryPoints;

/**
 * Base for the main activity that supplies Hilt injection and view model factories. The
 * constructor registers a listener that calls inject when a context becomes available. Both inject
 * and the view model factory read from a single activity component manager.
 */
public abstract class InjectableActivity extends HostActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so any later call to inject does nothing.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    // Runs once, when the activity first gets a context.
    public void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only on the first call or during a race. The second check stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The saved-state factory is created once and reused. Intent extras become its default
        // arguments, or null when there is no intent.
        if (this.defaultViewModelFactory == null) {
            this.defaultViewModelFactory = new SavedStateViewModelFactory(getApplication(), this,
                    getIntent() != null ? getIntent().getExtras() : null);
        }
        SavedStateViewModelFactory savedStateFactory = this.defaultViewModelFactory;
        TaggedPair viewModelMap = ((ActivityComponentImpl) EntryPoints.get(this,
                ActivityEntryPoint.class)).getHiltViewModelMap();

        // Creates a factory that combines the saved state with the view model map
        return new HiltViewModelFactory(
                (Set) viewModelMap.first,
                Objects.requireNonNull(savedStateFactory),
                (ViewModelComponentBuilder) viewModelMap.second);
    }

}
