/*
 * One shared instance holding a set taken from q_2.a and an insertion-ordered map of entries.
 */
package fragment.error;

import W1.q_2;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentRegistry {
    public static final FragmentRegistry instance = new FragmentRegistry();

    public final Set options = q_2.a;

    public final LinkedHashMap entries = new LinkedHashMap();
}
