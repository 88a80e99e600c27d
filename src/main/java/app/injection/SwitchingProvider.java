package app.injection;

import J0.N_2;

import L0.g0;

import P0.E_2;
import P0.Y_2;

import cache.AppCache;
import providers.Source;
import app.auth.RegistrationManager;
import store.SettingsRepositoryBase;

/**
 * Создаёт ViewModel по номеру типа.
 */
public final class SwitchingProvider implements Source {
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
            case 0:
                return new J0.m_2(SingletonComponentImpl.provideSettingsDao(singleton), SingletonComponentImpl.provideAppDb(singleton), (SettingsRepositoryBase) singletonComponent.localStoreProvider.get(), (RegistrationManager) singletonComponent.executorProvider.get());
            case 1:
                return new K0.t_2((RegistrationManager) singletonComponent.executorProvider.get());
            case 2:
                // Building this type reads both app type and unit type from settings before the
                // constructor runs.
                return new M0.t_2(scopeImpl.savedStateHandle, SingletonComponentImpl.provideAppType(singleton), SingletonComponentImpl.provideUnitType(singleton), SingletonComponentImpl.provideSettingsDao(singleton), SingletonComponentImpl.provideAppDb(singleton), (AppCache) singletonComponent.cacheProvider.get(), (RegistrationManager) singletonComponent.executorProvider.get());
            case 3:
                return new g0(scopeImpl.savedStateHandle, SingletonComponentImpl.provideAppType(singleton), SingletonComponentImpl.provideUnitType(singleton), SingletonComponentImpl.provideSettingsDao(singleton), SingletonComponentImpl.provideAppDb(singleton), SingletonComponentImpl.provideAppDao(singleton), SingletonComponentImpl.provideCaliperDao(singleton), (AppCache) singletonComponent.cacheProvider.get(), (RegistrationManager) singletonComponent.executorProvider.get(), (SettingsRepositoryBase) singletonComponent.localStoreProvider.get());
            case 4:
                return new N_2((RegistrationManager) singletonComponent.executorProvider.get());
            case 5:
                return new N0.g_2(SingletonComponentImpl.provideAppDao(singleton), (AppCache) singletonComponent.cacheProvider.get());
            case 6:
                 return new O0.h_2(SingletonComponentImpl.provideCaliperDao(singleton), (AppCache) singletonComponent.cacheProvider.get());
            case 7:
                return new E_2((SettingsRepositoryBase) singletonComponent.localStoreProvider.get(), SingletonComponentImpl.provideAppDao(singleton), SingletonComponentImpl.provideCaliperDao(singleton), (AppCache) singletonComponent.cacheProvider.get());
            case 8:
                return new Y_2((SettingsRepositoryBase) singletonComponent.localStoreProvider.get(), (AppCache) singletonComponent.cacheProvider.get(), scopeImpl.savedStateHandle);
            default:
                // An id outside 0 to 8 fails only at the first get(), not at construction. The id
                // is the error detail.
                throw new AssertionError(this.id);
        }
    }
}
