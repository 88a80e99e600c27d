package host;

import android.content.Context;

import app.injection.SingletonComponentImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's singleton component for its ApplicationComponentManager. The
 * application is the context of the component's ApplicationContextModule; kind 28 is the
 * application's supplier, the only kind in use.
 */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Object target;
    public final int kind;

    public ComponentSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule((Context) this.target));
    }
}
