/*
 * Retain-instance exception: i equal to 1 builds the set message, and any other value builds the
 * get message; 0 is passed upward.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentUsageException {
    public RetainInstanceException(Fragment fragment, int i) {
        super(0, fragment, (i != 1 ? "Attempting to get retain instance for fragment " : "Attempting to set retain instance for fragment ") + fragment);
    }
}
