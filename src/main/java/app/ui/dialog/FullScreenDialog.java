/*
 * Plain Dialog subclass that BaseFullScreenDialogFragment creates and then sizes to full screen.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public final class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context);
    }
}
