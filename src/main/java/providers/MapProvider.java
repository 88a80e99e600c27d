package providers;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The view-model keys by class, made from their class names: hands on to Dagger's LazyClassKeyMap,
 * which loads no class until it is asked for one.
 */
public final class MapProvider extends AbstractMap<Class<?>, Boolean> {
    private final Map<Class<?>, Boolean> map;

    public MapProvider(Map<String, Boolean> keys) {
        this.map = LazyClassKeyMap.of(keys);
    }

    @Override
    public Boolean get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Map.Entry<Class<?>, Boolean>> entrySet() {
        return map.entrySet();
    }
}
