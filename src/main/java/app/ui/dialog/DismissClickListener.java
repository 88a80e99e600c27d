/*
 * Click listener for ConfirmDialogFragment that dismisses the owning dialog; actionType records
 * the button (0 close, 1 confirm), but every value takes the same dismiss path.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * Assigned in ConfirmDialogFragment: 0 for the close button, 1 for the confirm button.
     */
    public final int actionType;
    public final ConfirmDialogFragment owner;

    public DismissClickListener(ConfirmDialogFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                // Throws NullPointerException if the owner reference is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // dismissAllowingStateLoss does not throw when the fragment's state has already
                // been saved.
                owner.dismissAllowingStateLoss();
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismissAllowingStateLoss();
        }
    }
}
