package managers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The activity-retained component's entry point to the activity component builder.
 */
public interface RetainedEntry extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
