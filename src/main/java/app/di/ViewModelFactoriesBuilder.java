/*
 * Satisfies Hilt's view model component builder while ignoring the inputs of each request. It
 * builds factories only from the singleton and retained components fixed at construction.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view model component: one ViewModelFactories per view model request.
 */
public final class ViewModelFactoriesBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelFactoriesBuilder(SingletonComponentImpl singletonComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl, int kind) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is dropped, so no built ViewModelFactories can read saved state from it.
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Each call creates a new ViewModelFactories, and all of them share both parent
        // components.
        return new ViewModelFactories(singletonComponentImpl, activityRetainedComponentImpl);
    }
}
