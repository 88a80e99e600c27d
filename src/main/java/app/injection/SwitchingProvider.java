package app.injection;

import context.ContextProvider;

import javax.inject.Provider;

import app.settings.MeasureRepositoryBase;

import app.auth.RegistrationManager;

/**
 * Создаёт ViewModel по номеру типа.
 */
public final class SwitchingProvider implements Provider {
    public final SingletonComponentImpl singleton;
    public final ActivityRetainedScopeImpl activityRetainedC;
    public final int id;

    /**
     * конструктор.
     */
    public SwitchingProvider(SingletonComponentImpl singletonComponent, ActivityRetainedScopeImpl scopeImpl, int typeId) {
        this.singleton = singletonComponent;
        this.activityRetainedC = scopeImpl;
        this.id = typeId;
    }

    @Override
    public final Object get() {
        ActivityRetainedScopeImpl scopeImpl = activityRetainedC;
        SingletonComponentImpl singletonComponent = singleton;

        switch (id) {
            default:
                // An id outside 0 to 8 fails only at the first get(), not at construction. The id
                // is the error detail.
                throw new AssertionError(this.id);
        }
    }
}
