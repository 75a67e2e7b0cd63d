/*
 * Carries a single Context from its constructor in a final field. The context cannot change once
 * the module is built.
 */
package appmodule;

import android.content.Context;

/**
 * Hands the application context to the singleton component. The database and the context binding
 * read it from here.
 */
public final class ApplicationContextModule {
    public final Context context;

    public ApplicationContextModule(Context context) {
        this.context = context;
    }
}
