package app.di;

import components.GeneratedComponent;
import provider.Provider;
import retained.ActivityRetainedComponent;
import scope.ScopedProvider;

public final class ActivityRetainedComponentImpl
        implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, GeneratedComponent {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public Provider builderProvider;
    public final SingletonComponentImpl singletonComponentImpl;

    /**
     * initialize runs after singletonComponentImpl is assigned, so anything built there can
     * already reach it.
     */
    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        initialize();
    }

    private void initialize() {
        // Wrapped with ScopedProvider.of, the same wrapper the singleton component puts around its
        // shared providers.
        this.builderProvider = ScopedProvider.of(new ActivityRetainedBuilderProvider());
    }

}
