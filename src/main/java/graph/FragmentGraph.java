package graph;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component as Hilt declares it for VoiceApp (its FragmentC); the graph's
 * FragmentCImpl implements it.
 */
public interface FragmentGraph extends FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
}
