package lazyvalue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * A fragment's view-model store owner, resolved on first use (Kotlin's lazy without
 * synchronisation, as the fragment's own viewModels() lazy does).
 */
public final class OwnerLazy implements Lazy<Object> {
    private final Lazy<Object> value;

    public OwnerLazy(Function0<?> initializer) {
        this.value = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    @Override
    public boolean isInitialized() {
        return value.isInitialized();
    }
}
