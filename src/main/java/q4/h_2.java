package q4;

import android.content.Context;

import app.di.SingletonComponentImpl;
import appmodule.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application's singleton component; the application component manager calls get
 * once and keeps the result.
 */
public final class h_2 implements ComponentSupplier {
    public final Object application;

    public h_2(Object application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule((Context) application));
    }
}
