package app.widget;

import app.view.ContentPayload;
import app.view.ContentReceiver;
import app.view.PayloadData;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Pastes clip items into an editable TextView, replacing the current selection with the first
 * item.
 */
public final class TextReceiveContentListener implements ContentReceiver {
  @Override
  public final ContentPayload onReceiveContent(View view, ContentPayload payload) {
    if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
      Log.d("ReceiveContent", "onReceive: " + payload);
    }
    if (payload.data.getSource() == 2) {
      // Payloads from this source are handed back unprocessed.
      return payload;
    }
    PayloadData content = payload.data;
    ClipData clip = content.getClip();
    int flags = content.getFlags();
    // The view must be a TextView whose text is Editable; both casts fail otherwise.
    TextView textView = (TextView) view;
    Editable editable = (Editable) textView.getText();
    Context context = textView.getContext();
    boolean didFirst = false;
    // If no item yields text, the editable is left untouched, yet null is still returned.
    for (int i = 0; i < clip.getItemCount(); i++) {
      CharSequence text;
      // Flag bit 1 requests plain text, so Spanned results are converted to String and their spans
      // dropped. Otherwise styled text is kept.
      if ((flags & 1) != 0) {
        text = clip.getItemAt(i).coerceToText(context);
        text = (text instanceof Spanned) ? text.toString() : text;
      } else {
        text = clip.getItemAt(i).coerceToStyledText(context);
      }
      // Items that yield no text are skipped and do not count as the first item.
      if (text == null) {
        continue;
      }
      if (!didFirst) {
        // Bounds are floored at 0 because a missing selection reads as -1, then ordered so a
        // backward selection still replaces the right range.
        int selStart = Math.max(0, Selection.getSelectionStart(editable));
        int selEnd = Math.max(0, Selection.getSelectionEnd(editable));
        int start = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);
        // Firstly, remove the currently selected text; then, insert the first item at the cursor.
        Selection.setSelection(editable, end);
        editable.replace(start, end, text);
        didFirst = true;
      } else {
        // For the remaining items, insert a line break and then the item at the cursor.
        editable.insert(Selection.getSelectionEnd(editable), "\n");
        editable.insert(Selection.getSelectionEnd(editable), text);
      }
    }
    // Indicate that all items were processed.
    return null;
  }
}
