/*
 * FragmentUsageException subclass that forwards its integer, fragment and message unchanged.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentOperationException extends FragmentUsageException {
    public FragmentOperationException(int i, Fragment fragment, String str) {
        super(i, fragment, str);
    }
}
