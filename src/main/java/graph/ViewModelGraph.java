package graph;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view-model component as Hilt declares it for VoiceApp (its ViewModelC); the graph's
 * ViewModelCImpl implements it.
 */
public interface ViewModelGraph extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
