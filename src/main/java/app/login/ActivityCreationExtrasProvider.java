/*
 * Supplies the activity's default view-model creation extras as a no-argument Kotlin function.
 * Whatever the kind, invoke calls creationExtras, and every branch there, default included, calls
 * activity.getDefaultViewModelCreationExtras(). The kind value therefore never changes the result.
 */
package app.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Branch selector read by both switches. Any value, including one outside 0 to 5, ends in the
     * same getter call.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity componentActivity, int kind) {
        // Arity 0 is passed to Lambda to match Function0's single no-argument invoke.
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    public final CreationExtras creationExtras() {
        int kind = this.kind;
        ComponentActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelCreationExtras();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelCreationExtras();
            case 4:
                return activity.getDefaultViewModelCreationExtras();
            case 5:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Returns Object to fit the raw Function0 interface. The caller gets the CreationExtras from
     * creationExtras.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            case 5:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
