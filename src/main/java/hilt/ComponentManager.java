package hilt;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The component manager of a Hilt fragment of the home tabs: Hilt's FragmentComponentManager,
 * which builds the fragment's component from its activity.
 */
public final class ComponentManager extends FragmentComponentManager {
    public ComponentManager(Fragment fragment) {
        super(fragment);
    }
}
