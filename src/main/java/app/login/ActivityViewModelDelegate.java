/*
 * Supplies either a ViewModelProvider.Factory or a ViewModelStore from a ComponentActivity as a
 * no-argument Kotlin function. invoke picks by kind: the even kinds 0 to 12 call viewModelFactory,
 * while the odd kinds 1 to 11 and every unmatched value call viewModelStore. Inside those two
 * methods each branch, default included, reads the same activity getter. So kind only chooses
 * between factory and store, not which factory or store.
 */
package app.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelDelegate extends Lambda implements Function0 {
    /**
     * Fixed at construction. A value such as 14 or -2 is not matched by invoke, falls to its
     * default and so yields the store, not the factory.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ActivityViewModelDelegate(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    /**
     * Each branch returns the activity's default factory. The case labels do not change the
     * result, so calling this directly with an odd kind still gives the factory.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        int kind = this.kind;
        ComponentActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 2:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getDefaultViewModelProviderFactory();
            case 6:
                return activity.getDefaultViewModelProviderFactory();
            case 8:
                return activity.getDefaultViewModelProviderFactory();
            case 10:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Each branch returns the activity's ViewModelStore. The case labels do not affect the result,
     * so the method gives the store for any kind when called directly.
     */
    public final ViewModelStore viewModelStore() {
        int kind = this.kind;
        ComponentActivity activity = this.activity;
        switch (kind) {
            case 1:
                return activity.getViewModelStore();
            case 3:
                return activity.getViewModelStore();
            case 5:
                return activity.getViewModelStore();
            case 7:
                return activity.getViewModelStore();
            case 9:
                return activity.getViewModelStore();
            case 11:
                return activity.getViewModelStore();
            default:
                return activity.getViewModelStore();
        }
    }

    // Even kinds supply the factory, odd kinds the store
    @Override
    public final Object invoke() {
        // Only 0 through 12 are matched explicitly. For example, kind 7 reaches case 7 and gets
        // activity.getViewModelStore(), while kind 14 falls to default and also gets the store.
        switch (this.kind) {
            case 0:
                return viewModelFactory();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelFactory();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelFactory();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelFactory();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelFactory();
            case 9:
                return viewModelStore();
            case 10:
                return viewModelFactory();
            case 11:
                return viewModelStore();
            case 12:
                return viewModelFactory();
            default:
                return viewModelStore();
        }
    }
}
