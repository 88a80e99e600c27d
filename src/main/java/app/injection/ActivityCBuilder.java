/*
 * Collects what Hilt's activity component manager hands over and creates the activity component
 * from the singleton and activity-retained components it was constructed with. The activity
 * recorded by activity() is not passed to the new component.
 */
package app.injection;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component ({@link ActivityCImpl}) for Hilt's ActivityComponentManager.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonComponentImpl singleton;
    public final ActivityRetainedCImpl activityRetainedC;
    public Activity activity;

    public ActivityCBuilder(SingletonComponentImpl singleton, ActivityRetainedCImpl activityRetainedC) {
        this.singleton = singleton;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here, and returning this lets the call chain
        // into build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityCImpl(singleton, activityRetainedC);
    }
}
