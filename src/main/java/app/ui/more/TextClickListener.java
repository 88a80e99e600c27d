/*
 * Forwards a click on a list row to a callback together with the row's text. Kind 0 passes the
 * text unchanged to listener as a measurement id. Any other kind lower-cases the text with
 * Locale.ROOT and wraps it in a SelectedPhrase before passing it on.
 */
package app.ui.more;

import android.view.View;

import app.tuning.CommandsViewHolder;
import app.tuning.SelectedPhrase;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TextClickListener implements View.OnClickListener {
    /**
     * 0 for a measurement row; any other value for a phrase row.
     */
    public final int kind;
    /**
     * Typed loosely as Function1, so it receives a String for kind 0 and a SelectedPhrase
     * otherwise.
     */
    public final Function1 listener;
    public final String text;

    public TextClickListener(Function1 listener, String text, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String text = this.text;
        Function1 listener = this.listener;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    Intrinsics.checkNotNullParameter(text, "$measureId");
                    listener.invoke(text);
                    return;
                }
            default:
                {
                    int viewType = CommandsViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(listener, "$phraseListener");
                    Intrinsics.checkNotNullParameter(text, "$phraseText");
                    // Locale.ROOT keeps lower-casing independent of the device language, e.g.
                    // "TITLE" becomes "title" even under a Turkish locale.
                    String lower = text.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                    listener.invoke(new SelectedPhrase(lower));
                    return;
                }
        }
    }
}
