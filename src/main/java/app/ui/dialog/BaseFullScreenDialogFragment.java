/*
 * Shared base for the full-screen dialogs: subclasses pass a layout ID that DialogFragment
 * inflates, while onCreateDialog builds the window that hosts it. The dialog gets a FrameLayout
 * content view, the theme scrim color as its window background, and a window that matches the
 * parent in both directions.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valtator.voicecaliper.R;

public abstract class BaseFullScreenDialogFragment extends DialogFragment {

    /**
     * layoutId goes to DialogFragment's layout constructor, which inflates it in onCreateView.
     */
    public BaseFullScreenDialogFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Final, so every subclass gets the same window setup.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        Dialog dialog = new FullScreenDialog(activity);
        FrameLayout root = new FrameLayout(requireActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, so each window call is guarded separately.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(dialog.getContext().getColor(
                    R.color.md_theme_light_scrim)));
        }
        Window layoutWindow = dialog.getWindow();
        if (layoutWindow != null) {
            // -1 is MATCH_PARENT, so both width and height fill the screen.
            layoutWindow.setLayout(-1, -1);
        }
        return dialog;
    }
}
