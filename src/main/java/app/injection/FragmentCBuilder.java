/*
 * Collects the fragment that Hilt hands over and creates the fragment component from the singleton
 * and activity components given at construction. The recorded fragment is not passed to the new
 * component.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the fragment component ({@link FragmentCImpl}) for Hilt's FragmentComponentManager.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl singleton;
    public final ActivityCImpl activityC;
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponentImpl singleton, ActivityCImpl activityC) {
        this.singleton = singleton;
        this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        // Null is rejected with NullPointerException, and the builder is returned for chaining
        // into build().
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentCImpl(singleton, activityC);
    }
}
