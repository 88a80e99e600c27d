package app.injection;

import functions.NoArgFunction;
import kt.ArityLambda;

/**
 * Функция без аргументов, всегда возвращающая {@code false}.
 */
public final class AlwaysFalseSupplier extends ArityLambda implements NoArgFunction {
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
     * arity is passed to ArityLambda. The shared instance uses 0, matching invoke's empty
     * parameter list.
     */
    public AlwaysFalseSupplier(int arity) {
        super(arity);
    }
}
