package graph;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity component as Hilt declares it for VoiceApp (its ActivityC); the graph's
 * ActivityCImpl implements it.
 */
public interface ActivityGraph extends ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
