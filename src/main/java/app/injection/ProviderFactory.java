package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Поставщик новых объектов {@link RetainedLifecycleImpl}.
 */
public final class ProviderFactory implements Provider {
    /**
     * создаёт новый объект {@link RetainedLifecycleImpl}.
     */
    @Override
    public final Object get() {
        // Returns a new instance on every call; any reuse has to come from the caller.
        return new RetainedLifecycleImpl();
    }
}
