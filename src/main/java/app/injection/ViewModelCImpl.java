/*
 * Holds one SwitchingProvider for each of the nine view models of a view-model component and hands
 * them to Hilt's factory as a map keyed by view-model class. The constructor creates providers for
 * indices 0 to 8, all sharing this component and the singleton component. getHiltViewModelMap
 * pairs each class name with a provider, so that pairing and the provider indices must agree.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.internal.GeneratedComponent;
import graph.ViewModelGraph;

import androidx.lifecycle.ViewModel;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * хранилище поставщиков ViewModel объектов (MVVM).
 */
public final class ViewModelCImpl implements ViewModelGraph, GeneratedComponent {
    /**
     * The handle from ViewModelCBuilder.build, kept for as long as this component lives.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider is created once per component, and every map this component returns reuses
     * these same provider objects.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;

    /**
     * конструктор.
     */
    public ViewModelCImpl(SingletonComponentImpl singletonComponentImpl,
                                     ActivityRetainedCImpl parent,
                                     SavedStateHandle handle) {
        this.savedStateHandle = handle;
        // Each index must equal the field's number, because SwitchingProvider.get() picks the
        // built type by it.
        this.provider0 = new SwitchingProvider(singletonComponentImpl, this, 0);
        this.provider1 = new SwitchingProvider(singletonComponentImpl, this, 1);
        this.provider2 = new SwitchingProvider(singletonComponentImpl, this, 2);
        this.provider3 = new SwitchingProvider(singletonComponentImpl, this, 3);
        this.provider4 = new SwitchingProvider(singletonComponentImpl, this, 4);
        this.provider5 = new SwitchingProvider(singletonComponentImpl, this, 5);
        this.provider6 = new SwitchingProvider(singletonComponentImpl, this, 6);
        this.provider7 = new SwitchingProvider(singletonComponentImpl, this, 7);
        this.provider8 = new SwitchingProvider(singletonComponentImpl, this, 8);
    }

    /**
     * The providers under the class names of their view models; the keys are those of
     * ActivityCImpl.getHiltInternalFactoryFactory.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        MapBuilder<String, Provider<ViewModel>> providers = MapBuilder.newMapBuilder(9);
        // Each name must also be a key of ActivityCImpl's factory map and sit beside the provider
        // whose index builds that class; for example, provider3 is what the factory gets for
        // MeasureViewModel.
        providers.put("app.ui.more.HistoryViewModel", (Provider) provider0);
        providers.put("app.login.LoginViewModel", (Provider) provider1);
        providers.put("app.measurepreview.MeasurePreviewViewModel", (Provider) provider2);
        providers.put("app.measure.MeasureViewModel", (Provider) provider3);
        providers.put("app.ui.more.MoreViewModel", (Provider) provider4);
        providers.put("app.quality.QualityViewModel", (Provider) provider5);
        providers.put("app.species.SpeciesViewModel", (Provider) provider6);
        providers.put("app.tuning.TuningPhrasesMenuViewModel", (Provider) provider7);
        providers.put("app.tuning.TuningViewModel", (Provider) provider8);
        // Presents the string-keyed map as one keyed by Class, matched by class name, and builds a
        // new map on each call.
        return LazyClassKeyMap.of(providers.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The assisted map is always empty, so the factory finds no assisted view model in this
        // component.
        return Collections.emptyMap();
    }
}
