/*
 * Dependency component that lives for one retained activity scope. SingletonComponentImpl creates
 * it, and it holds one retained lifecycle for its whole life. It also hands out builders for
 * activity components that share the singleton and this component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl
        implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Self reference so the anonymous builder below can pass this component without a qualified
     * this.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Assigned once by initialize in the constructor and holds the cached lifecycle provider.
     * Despite its name it yields a lifecycle, not a builder.
     */
    public Provider builderProvider;
    public final SingletonComponentImpl singletonComponentImpl;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        initialize();
    }

    private void initialize() {
        // Wrapped with DoubleCheck.provider, the same wrapper the singleton component puts around its
        // shared providers.
        this.builderProvider = DoubleCheck.provider(new ActivityRetainedBuilderProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored. build depends only on the two parent components.
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build returns a new activity component.
                return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same RetainedLifecycleImpl on every call, because the DoubleCheck wrapper
        // caches the first instance.
        return (ActivityRetainedLifecycle) builderProvider.get();
    }

}
