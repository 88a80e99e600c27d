package kt;

import functiontypes.FunctionType;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * A wrapper around a Kotlin function that compares by that function (Kotlin's FunctionAdapter);
 * delegate names the wrapped function.
 */
public interface DelegatingFunction extends FunctionAdapter {
    FunctionType delegate();

    @Override
    default Function<?> getFunctionDelegate() {
        return delegate();
    }
}
