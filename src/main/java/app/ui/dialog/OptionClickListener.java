/*
 * Click handler for AccountPromptFragment's buttons: switchingField 0 dismisses the dialog, and
 * any other value opens the settings screen using the fragment's context.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.settings.SettingsScreen;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * Assigned in AccountPromptFragment: 0 for the close button, 1 for the sign-in button.
     */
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
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Dismisses without throwing if the fragment's state was already saved.
                owner.dismissAllowingStateLoss();
                break;
            // Every non-zero value lands here, so the sign-in button's 1 starts the activity.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context context = owner.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // SettingsScreen.ROUTE serves as the target class of an explicit intent.
                context.startActivity(new Intent(context, SettingsScreen.ROUTE));
        }
    }
}
