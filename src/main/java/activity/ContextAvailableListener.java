/*
 * Calls inject on the wrapped InjectableActivity whenever the activity's context-aware helper
 * reports a context, so injected members are in place for the lifecycle code that runs after it.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.InjectableActivity;

/**
 * Injects the activity as soon as it has a context, before onCreate runs.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
