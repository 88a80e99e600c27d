/*
 * FragmentException that also takes an integer and passes only the fragment and message upward.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public abstract class FragmentUsageException extends FragmentException {
    public FragmentUsageException(int i, Fragment fragment, String str) {
        super(fragment, str);
    }
}
