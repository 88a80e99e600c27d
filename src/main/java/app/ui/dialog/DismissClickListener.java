package app.ui.dialog;

import android.view.View;

/**
 * Both actionType values dismiss in the same way. Allowing state loss means the dialog can still
 * close after the host has saved its state.
 */
public final class DismissClickListener implements View.OnClickListener {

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
                g2.a_2.m(owner, "this$0");
                owner.dismissAllowingStateLoss();
                break;
            default:
                g2.a_2.m(owner, "this$0");
                owner.dismissAllowingStateLoss();
        }
    }
}
