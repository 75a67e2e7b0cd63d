/*
 * Wraps one Context in a final field. It is set once, through the constructor.
 */
package bindings;

import android.content.Context;

/**
 * Holds the application context for the objects that need one, such as the connectivity check.
 */
public final class ContextBinding {
    public final Context context;

    public ContextBinding(Context context) {
        this.context = context;
    }
}
