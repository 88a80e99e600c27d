package app.injection;

import app.ui.more.MoreViewModel;

import app.login.LoginViewModel;

import app.tuning.TuningPhrasesMenuViewModel;
import app.tuning.TuningViewModel;

import context.ContextProvider;
import javax.inject.Provider;
import app.auth.RegistrationManager;
import app.settings.MeasureRepositoryBase;

import app.settings.SettingsRepository;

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
            case 0:
                return new app.ui.more.MeasureViewModel(SingletonComponentImpl.provideSettingsDao(singleton), SingletonComponentImpl.provideAppDb(singleton), (MeasureRepositoryBase) singletonComponent.localStoreProvider.get(), (RegistrationManager) singletonComponent.executorProvider.get());
            case 1:
                return new LoginViewModel((RegistrationManager) singletonComponent.executorProvider.get());
            case 2:
                // Building this type reads both app type and unit type from settings before the
                // constructor runs.
                return new app.measurepreview.MeasurePreviewViewModel(scopeImpl.savedStateHandle, SingletonComponentImpl.provideAppType(singleton), SingletonComponentImpl.provideUnitType(singleton), SingletonComponentImpl.provideSettingsDao(singleton), SingletonComponentImpl.provideAppDb(singleton), (ContextProvider) singletonComponent.cacheProvider.get(), (RegistrationManager) singletonComponent.executorProvider.get());
            case 3:
                return new app.measure.MeasureViewModel(scopeImpl.savedStateHandle, SingletonComponentImpl.provideAppType(singleton), SingletonComponentImpl.provideUnitType(singleton), SingletonComponentImpl.provideSettingsDao(singleton), SingletonComponentImpl.provideAppDb(singleton), SingletonComponentImpl.provideAppDao(singleton), SingletonComponentImpl.provideCaliperDao(singleton), (ContextProvider) singletonComponent.cacheProvider.get(), (RegistrationManager) singletonComponent.executorProvider.get(), (SettingsRepository) singletonComponent.localStoreProvider.get());
            case 4:
                return new MoreViewModel((RegistrationManager) singletonComponent.executorProvider.get());
            case 5:
                return new app.quality.QualityViewModel(SingletonComponentImpl.provideAppDao(singleton), (ContextProvider) singletonComponent.cacheProvider.get());
            case 6:
                 return new app.species.SpeciesViewModel(SingletonComponentImpl.provideCaliperDao(singleton), (ContextProvider) singletonComponent.cacheProvider.get());
            case 7:
                return new TuningPhrasesMenuViewModel((MeasureRepositoryBase) singletonComponent.localStoreProvider.get(), SingletonComponentImpl.provideAppDao(singleton), SingletonComponentImpl.provideCaliperDao(singleton), (ContextProvider) singletonComponent.cacheProvider.get());
            case 8:
                return new TuningViewModel((MeasureRepositoryBase) singletonComponent.localStoreProvider.get(), (ContextProvider) singletonComponent.cacheProvider.get(), scopeImpl.savedStateHandle);
            default:
                // An id outside 0 to 8 fails only at the first get(), not at construction. The id
                // is the error detail.
                throw new AssertionError(this.id);
        }
    }
}
