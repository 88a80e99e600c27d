/*
 * Navigate-up listener that always reports false by invoking the shared AlwaysFalseSupplier;
 * equality and hashing go through that function, so any two FlagHolder instances compare equal.
 */
package app.injection;

import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ui.AppBarConfiguration;

/**
 * Обёртка над функцией {@link AlwaysFalseSupplier#FALSE_SUPPLIER}; сравнивается по этой функции.
 */
public final class FlagHolder implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    public final Function0 flag;

    public FlagHolder() {
        this.flag = AlwaysFalseSupplier.FALSE_SUPPLIER;
    }

    @Override
    public final boolean onNavigateUp() {
        return (Boolean) this.flag.invoke();
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.flag;
    }

    @Override
    public final boolean equals(Object that) {
        // Both objects hold the same shared supplier, so for another FlagHolder areEqual compares
        // that supplier with itself and yields true; any other type yields false.
        return that instanceof FlagHolder && that instanceof FunctionAdapter ? Intrinsics.areEqual(this.flag, ((FunctionAdapter) that).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.flag.hashCode();
    }
}
