/*
 * Builds one view model per get call, chosen by the fixed id: 0 History, 1 Login, 2
 * MeasurePreview, 3 Measure, 4 More, 5 Quality, 6 Species, 7 TuningPhrasesMenu, 8 Tuning. Shared
 * objects come from the singleton component's memoized providers, while DAOs, app type and unit
 * type are fetched afresh through its static provide methods, and the saved-state handle comes
 * from the view model component.
 */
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
    /**
     * Holds the ViewModelCImpl whose savedStateHandle cases 2, 3 and 8 pass on.
     */
    public final ViewModelCImpl activityRetainedC;
    public final int id;

    /**
     * конструктор.
     */
    public SwitchingProvider(SingletonComponentImpl singletonComponent, ViewModelCImpl scopeImpl, int typeId) {
        this.singleton = singletonComponent;
        this.activityRetainedC = scopeImpl;
        this.id = typeId;
    }

    @Override
    public final Object get() {
        ViewModelCImpl scopeImpl = activityRetainedC;
        SingletonComponentImpl singletonComponent = singleton;

        // Each case calls new, so repeated get calls return distinct view models; an id outside 0
        // to 8 throws AssertionError carrying the id.
        switch (id) {
            case 0:
                return new app.ui.more.HistoryViewModel(SingletonComponentImpl.provideWoodDao(singleton), SingletonComponentImpl.provideTreeDao(singleton), (MeasureRepositoryBase) singletonComponent.localStoreProvider.get(), (RegistrationManager) singletonComponent.registrationManagerProvider.get());
            case 1:
                return new LoginViewModel((RegistrationManager) singletonComponent.registrationManagerProvider.get());
            case 2:
                // Arguments are evaluated left to right, so the blocking app type and unit type
                // reads run before the DAO lookups.
                return new app.measurepreview.MeasurePreviewViewModel(scopeImpl.savedStateHandle, SingletonComponentImpl.provideAppType(singleton), SingletonComponentImpl.provideUnitType(singleton), SingletonComponentImpl.provideWoodDao(singleton), SingletonComponentImpl.provideTreeDao(singleton), (ContextProvider) singletonComponent.contextProviderProvider.get(), (RegistrationManager) singletonComponent.registrationManagerProvider.get());
            case 3:
                // The localStore object is cast to SettingsRepository here and to
                // MeasureRepositoryBase in cases 0, 7 and 8, so that one memoized object must
                // implement both types or this case throws ClassCastException.
                return new app.measure.MeasureViewModel(scopeImpl.savedStateHandle, SingletonComponentImpl.provideAppType(singleton), SingletonComponentImpl.provideUnitType(singleton), SingletonComponentImpl.provideWoodDao(singleton), SingletonComponentImpl.provideTreeDao(singleton), SingletonComponentImpl.provideQualityClassDao(singleton), SingletonComponentImpl.provideSpeciesDao(singleton), (ContextProvider) singletonComponent.contextProviderProvider.get(), (RegistrationManager) singletonComponent.registrationManagerProvider.get(), (SettingsRepository) singletonComponent.localStoreProvider.get());
            case 4:
                return new MoreViewModel((RegistrationManager) singletonComponent.registrationManagerProvider.get());
            case 5:
                return new app.quality.QualityViewModel(SingletonComponentImpl.provideQualityClassDao(singleton), (ContextProvider) singletonComponent.contextProviderProvider.get());
            case 6:
                 return new app.species.SpeciesViewModel(SingletonComponentImpl.provideSpeciesDao(singleton), (ContextProvider) singletonComponent.contextProviderProvider.get());
            case 7:
                return new TuningPhrasesMenuViewModel((MeasureRepositoryBase) singletonComponent.localStoreProvider.get(), SingletonComponentImpl.provideQualityClassDao(singleton), SingletonComponentImpl.provideSpeciesDao(singleton), (ContextProvider) singletonComponent.contextProviderProvider.get());
            case 8:
                return new TuningViewModel((MeasureRepositoryBase) singletonComponent.localStoreProvider.get(), (ContextProvider) singletonComponent.contextProviderProvider.get(), scopeImpl.savedStateHandle);
            default:
                throw new AssertionError(this.id);
        }
    }
}
