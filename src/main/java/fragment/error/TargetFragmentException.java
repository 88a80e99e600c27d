/*
 * Target-fragment exception: i equal to 1 builds the target-fragment message, and any other value
 * builds the request-code message; 1 is passed upward.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentUsageException {
    public TargetFragmentException(Fragment fragment, int i) {
        super(1, fragment, (i != 1 ? "Attempting to get target request code from fragment " : "Attempting to get target fragment from fragment ") + fragment);
    }
}
