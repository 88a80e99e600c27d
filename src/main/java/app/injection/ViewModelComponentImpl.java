package app.injection;

import K0.LoginActivityInjector;
import L0.MeasureActivityInjector;
import M0.MeasurePreviewActivityInjector;
import N0.QualitiesActivityInjector;
import O0.SpeciesActivityInjector;
import P0.AuthHolder;
import P0.TuningActivityInjector;

import androidx.lifecycle.G_2;

import factory.FactoryBundle;
import generated.GraphMarker;
import graph.ActivityGraph;
import managers.ActivityEntry;
import providers.MapProvider;
import viewmodel.ModuleBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * Компонент инъекции: внедряет зависимости в активити и предоставляет фабрику ViewModel.
 */
public final class ViewModelComponentImpl implements ActivityInjector,
        SplashRouterActivityInjector,
        LoginActivityInjector,
        MeasureActivityInjector,
        MeasurePreviewActivityInjector,
        QualitiesActivityInjector,
        SpeciesActivityInjector,
        TuningActivityInjector,
        AuthHolder,
        ActivityGraph,
        ActivityEntry,
        GraphMarker {
    /**
     * Always the same reference as this; it never changes.
     */
    public final ViewModelComponentImpl self = this;
    public final SingletonComponentImpl singleton;
    public final ActivityRetainedCImpl activityRetainedC;

    /**
     * конструктор.
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {
        this.singleton = singletonComponentImpl;
        this.activityRetainedC = activityRetainedCImpl;
    }

    /**
     * создаёт и возвращает фабрику ViewModel.
     */
    public final FactoryBundle createViewModelFactory() {
        G_2 builder = new G_2();

        // The builder's own map is filled in place, so these keys also stay in the builder. Each
        // key maps to true. A repeated key would keep one entry, so the nine puts give nine
        // entries.
        final Map<String, Boolean> keys = builder.a;
        // Здесь перечисляются все модели (хранилища) для UI(View).
        keys.put("J0.m", true);
        keys.put("K0.t", true);
        keys.put("M0.t", true);
        keys.put("L0.g0", true);
        keys.put("J0.N", true);
        keys.put("N0.g", true);
        keys.put("O0.h", true);
        keys.put("P0.E", true);
        keys.put("P0.Y", true);

        // After the puts the map is never empty, so the unmodifiable-view branch is the one taken.
        // The view reflects later writes to the builder's map.
        MapProvider mapProvider = new MapProvider(keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys));
        ModuleBuilder moduleBuilder = new ModuleBuilder();
        moduleBuilder.singleton = singleton;
        moduleBuilder.retained = activityRetainedC;
        return new FactoryBundle(24, mapProvider, moduleBuilder);
    }
}
