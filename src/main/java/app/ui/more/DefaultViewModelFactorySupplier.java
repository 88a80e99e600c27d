/*
 * Supplies a ViewModelProvider.Factory on demand, as a no-argument function that a lazy view-model
 * delegate can call. invoke hands off to resolveFactory, which reads the lazily resolved
 * ViewModelStoreOwner and prefers that owner's default factory. When the owner offers no factory,
 * it falls back to the hosting fragment's default factory. Each call reads viewModelOwner, which
 * forces its Lazy to initialise on first use.
 */
package app.ui.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultViewModelFactorySupplier extends Lambda implements Function0 {
    /**
     * Selects a branch in resolveFactory and invoke; every value, 0 or not, resolves the factory
     * by the same steps.
     */
    public final int kind;
    public final Fragment fragment;
    /**
     * Lazy yielding the owner whose default factory is preferred; its value is cast to
     * ViewModelStoreOwner, so any other type makes the cast throw ClassCastException.
     */
    public final Lazy viewModelOwner;

    public DefaultViewModelFactorySupplier(Fragment fragment, Lazy viewModelOwner, int kind) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
        // Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.viewModelOwner = viewModelOwner;
    }

    public final ViewModelProvider.Factory resolveFactory() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        HasDefaultViewModelProviderFactory owner = null;
        Lazy viewModelOwner = this.viewModelOwner;
        switch (kind) {
            case 0:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) viewModelOwner.getValue();
                    // An owner that is not a HasDefaultViewModelProviderFactory leaves owner null,
                    // which sends control straight to the fragment fallback.
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (owner != null) {
                        defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Reached when the owner is a plain ViewModelStoreOwner or returns a null
                    // factory.
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    // Fails fast with an exception if the fragment returns null, so callers never
                    // receive a null factory.
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                }
            default:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) viewModelOwner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (owner != null) {
                        defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                }
        }
    }

    @Override
    public final Object invoke() {
        // Both cases return the result of resolveFactory, typed as Object to satisfy Function0.
        switch (kind) {
            case 0:
                return resolveFactory();
            default:
                return resolveFactory();
        }
    }
}
