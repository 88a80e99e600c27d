package fragment.error;

import kotlin.collections.SetsKt;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentRegistry {
    /**
     * Single shared instance; entries is a LinkedHashMap, so it keeps insertion order.
     */
    public static final FragmentRegistry instance = new FragmentRegistry();

    public final Set options = SetsKt.emptySet();

    public final LinkedHashMap entries = new LinkedHashMap();
}
