/*
 * Activity-level injection component: it holds the application singleton component and the
 * activity-retained component it was created from, and passes both on, to a view model component
 * builder when it builds the Hilt view model factory and to a fragment component builder. One
 * instance implements every activity injector interface listed, so HiltBaseActivity can cast the
 * same object to whichever injector its id needs. Objects it injects come from the singleton's
 * DoubleCheck-memoized providers, so every activity gets the same shared instances.
 */
package app.injection;

import java.util.LinkedHashMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import graph.ActivityGraph;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import com.valtator.voicecaliper.MainActivity;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import app.auth.RegistrationManager;

/**
 * Компонент инъекции: внедряет зависимости в активити и предоставляет фабрику ViewModel.
 */
public final class ActivityCImpl implements ActivityInjector,
        SplashRouterActivityInjector,
        LoginActivityInjector,
        MeasureActivityInjector,
        MeasurePreviewActivityInjector,
        QualitiesActivityInjector,
        SpeciesActivityInjector,
        TuningActivityInjector,
        TuningPhrasesMenuActivityInjector,
        ActivityGraph,
        ActivityEntryPoint,
        GeneratedComponent {
    public final ActivityCImpl self = this;
    /**
     * Source of all application-wide objects; HiltBaseActivity reads this field directly after
     * casting its component to ActivityCImpl.
     */
    public final SingletonComponentImpl singleton;
    public final ActivityRetainedCImpl activityRetainedC;

    /**
     * конструктор.
     */
    public ActivityCImpl(SingletonComponentImpl singletonComponentImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {
        this.singleton = singletonComponentImpl;
        this.activityRetainedC = activityRetainedCImpl;
    }

    /**
     * создаёт и возвращает фабрику ViewModel.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        LinkedHashMap<String, Boolean> builder = new LinkedHashMap<>();

        final Map<String, Boolean> keys = builder;
        // Здесь перечисляются все модели (хранилища) для UI(View).
        keys.put("app.ui.more.HistoryViewModel", true);
        // The nine names follow the same order as ids 0 to 8 in SwitchingProvider: History first,
        // Tuning last.
        keys.put("app.login.LoginViewModel", true);
        keys.put("app.measurepreview.MeasurePreviewViewModel", true);
        keys.put("app.measure.MeasureViewModel", true);
        keys.put("app.ui.more.MoreViewModel", true);
        keys.put("app.quality.QualityViewModel", true);
        keys.put("app.species.SpeciesViewModel", true);
        keys.put("app.tuning.TuningPhrasesMenuViewModel", true);
        keys.put("app.tuning.TuningViewModel", true);

        // With nine entries the map is never empty here, so an unmodifiable view of it goes into
        // LazyClassKeyMap, which lets lookups use view model classes while the keys stay as
        // class-name strings.
        Map<Class<?>, Boolean> mapProvider = LazyClassKeyMap.of(keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys));
        // The builder gets both parent components so the view model component it builds can reach
        // singleton bindings and the retained scope.
        ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder();
        viewModelCBuilder.singleton = singleton;
        viewModelCBuilder.retained = activityRetainedC;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapProvider, viewModelCBuilder);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // Each call returns the same RegistrationManager, because the provider is wrapped in
        // DoubleCheck.
        mainActivity.registrationManager = (RegistrationManager) singleton.registrationManagerProvider.get();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singleton, this);
    }
}
