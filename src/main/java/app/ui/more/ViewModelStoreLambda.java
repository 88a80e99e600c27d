/*
 * Supplier that, on each invoke, resolves the lazy owner and returns that owner's ViewModelStore.
 * All branches for kind do the same thing, so every kind gives the same result. The lazy value is
 * first computed on the first invoke, not at construction.
 */
package app.ui.more;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model store of the owner held by the lazy value.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    /**
     * Its value must be a ViewModelStoreOwner, or the cast in invoke throws.
     */
    public final Lazy owner;
    public final int kind;

    /**
     * kind is stored, but it does not change what invoke returns.
     */
    public ViewModelStoreLambda(Lazy owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Lazy owner = this.owner;
        int kind = this.kind;

        switch (kind) {
            case 0:
                ViewModelStore viewModelStore;

                switch (kind) {
                    case 0:
                        viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                        break;
                    default:
                        viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                }
                return viewModelStore;
            default:
                ViewModelStore store;

                switch (kind) {
                    case 0:
                        store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                        break;
                    default:
                        store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                }
                return store;
        }
    }
}
