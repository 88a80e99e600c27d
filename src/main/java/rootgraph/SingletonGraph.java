package rootgraph;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;

/**
 * The application's singleton component as Hilt declares it for VoiceApp (its SingletonC); the
 * graph's SingletonComponentImpl implements it.
 */
public interface SingletonGraph extends SingletonComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
