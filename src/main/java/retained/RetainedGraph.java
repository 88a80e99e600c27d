package retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The activity-retained component as Hilt declares it for VoiceApp (its ActivityRetainedC); the
 * graph's ActivityRetainedCImpl implements it.
 */
public interface RetainedGraph extends ActivityRetainedComponent {
}
