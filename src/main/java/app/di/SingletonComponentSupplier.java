/*
 * Turns the application object into a new singleton component seeded with an application-context
 * module.
 */
package app.di;

import android.content.Context;

import appmodule.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application's singleton component; the application component manager calls get
 * once and keeps the result.
 */
public final class SingletonComponentSupplier implements ComponentSupplier {
    public final Object application;

    public SingletonComponentSupplier(Object application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        // The stored object must be a Context or the cast throws, and each get builds a new
        // component.
        return new SingletonComponentImpl(new ApplicationContextModule((Context) application));
    }
}
