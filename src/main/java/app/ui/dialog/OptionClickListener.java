package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.settings.SettingsScreen;

/**
 * Click handler for AccountPromptFragment. switchingField 0 dismisses the dialog. Every other
 * value opens the settings route, so any new value falls through to navigation.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final int switchingField;
    public final AccountPromptFragment owner;

    public OptionClickListener(AccountPromptFragment owner, int switchingField) {
        this.switchingField = switchingField;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (switchingField) {
            case 0:
                g2.a_2.m(owner, "this$0");
                owner.dismissAllowingStateLoss();
                break;
            default:
                g2.a_2.m(owner, "this$0");
                Context context = owner.requireContext();
                g2.a_2.l(context, "requireContext()");
                A.l_2.v1(context, SettingsScreen.ROUTE);
        }
    }
}
