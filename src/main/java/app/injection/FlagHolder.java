package app.injection;

import functions.NoArgFunction;
import functiontypes.FunctionType;
import kt.DelegatingFunction;
import kt.KotlinSupport;

import androidx.navigation.ui.AppBarConfiguration;

/**
 * Обёртка над функцией {@link AlwaysFalseSupplier#FALSE_SUPPLIER}; сравнивается по этой функции.
 */
public final class FlagHolder implements AppBarConfiguration.OnNavigateUpListener, DelegatingFunction {
    public final NoArgFunction flag;

    public FlagHolder() {
        this.flag = AlwaysFalseSupplier.FALSE_SUPPLIER;
    }

    @Override
    public final boolean onNavigateUp() {
        return (Boolean) this.flag.invoke();
    }

    @Override
    public final FunctionType delegate() {
        return this.flag;
    }

    @Override
    public final boolean equals(Object that) {
        // Equal to any FlagHolder whose delegate matches this one's. Every FlagHolder holds the
        // shared FALSE_SUPPLIER, so all instances compare equal.
        return that instanceof FlagHolder && that instanceof DelegatingFunction ? KotlinSupport.isEqual(this.flag, ((DelegatingFunction) that).delegate()) : false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the delegate, which keeps it consistent with equals.
        return this.flag.hashCode();
    }
}
