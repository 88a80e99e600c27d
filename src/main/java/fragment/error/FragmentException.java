/*
 * Base runtime exception that keeps the fragment involved next to its message, after passing the
 * fragment to g2.a_2.m.
 */
package fragment.error;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String str) {
        super(str);
        g2.a_2.m(fragment, "fragment");
        this.fragment = fragment;
    }
}
