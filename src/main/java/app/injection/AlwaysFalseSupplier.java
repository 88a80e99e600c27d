package app.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Функция без аргументов, всегда возвращающая {@code false}.
 */
public final class AlwaysFalseSupplier extends Lambda implements Function0 {
    /**
     * Shared instance. FlagHolder holds this reference, so every holder delegates to the same
     * object.
     */
    public static final AlwaysFalseSupplier FALSE_SUPPLIER = new AlwaysFalseSupplier(0);

    @Override
    public final Object invoke() {
        return false;
    }

    /**
     * arity is passed to Lambda. The shared instance uses 0, matching invoke's empty
     * parameter list.
     */
    public AlwaysFalseSupplier(int arity) {
        super(arity);
    }
}
