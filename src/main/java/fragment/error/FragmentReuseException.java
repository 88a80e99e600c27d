/*
 * FragmentException subclass that only forwards its fragment and message.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentException {
    public FragmentReuseException(Fragment fragment, String str) {
        super(fragment, str);
    }
}
