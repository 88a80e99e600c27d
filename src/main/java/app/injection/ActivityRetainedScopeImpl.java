package app.injection;

import androidx.lifecycle.Z_2;

import generated.GraphMarker;
import graph.ViewModelGraph;

/**
 * хранилище поставщиков ViewModel объектов (MVVM).
 */
public final class ActivityRetainedScopeImpl implements ViewModelGraph, GraphMarker {
    public final Z_2 savedStateHandle;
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
    public ActivityRetainedScopeImpl(SingletonComponentImpl singletonComponentImpl,
                                     ActivityRetainedCImpl parent,
                                     Z_2 handle) {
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
}
