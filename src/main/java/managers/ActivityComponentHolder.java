package managers;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt's ActivityComponentManager of one Hilt activity; extrasHolder hands on to its
 * SavedStateHandleHolder.
 */
public final class ActivityComponentHolder extends ActivityComponentManager {
    public ActivityComponentHolder(Activity activity) {
        super(activity);
    }

    public SavedStateHandleHolder extrasHolder() {
        return getSavedStateHandleHolder();
    }
}
