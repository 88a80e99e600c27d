package managers;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The activity component's entry point to Hilt's view-model factory.
 */
public interface ActivityEntry extends DefaultViewModelFactories.ActivityEntryPoint {
}
