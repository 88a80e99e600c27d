/*
 * Exception naming a fragment and the container it was being added to. The second constructor
 * builds the message from its integer argument.
 */
package fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagException extends FragmentException {
    public FragmentTagException(Fragment fragment, String str) {
        super(fragment, str);
    }

    public FragmentTagException(Fragment fragment, ViewGroup viewGroup, int i) {
        // An i of 1 gives the message saying the container is not a FragmentContainerView; any
        // other value gives the <fragment> tag message.
        this(fragment, i != 1
                ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup
                : "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView");
    }
}
