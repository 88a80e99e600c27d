package message;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The measure screen's short messages at the bottom of the screen (Material's Snackbar). */
public final class MessageBar {
    private MessageBar() {
    }

    public static Snackbar make(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
    }
}
