/*
 * FragmentException subclass that only forwards its fragment and message.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentLifecycleException extends FragmentException {
    public FragmentLifecycleException(Fragment fragment, String str) {
        super(fragment, str);
    }
}
