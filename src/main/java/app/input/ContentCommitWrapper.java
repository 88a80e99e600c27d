/*
 * Wraps an InputConnection so that content committed by an input method is first offered to a
 * callback. It is passed to the wrapped connection only when the callback does not take it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.content.ContentInfoCompat;
import app.ime.InputCallback;

/**
 * InputConnectionWrapper that offers committed content to a callback before the wrapped connection.
 */
public final class ContentCommitWrapper extends InputConnectionWrapper {
    public final InputCallback callback;

    /**
     * Initialize the wrapper with the target InputConnection and the callback.
     */
    public ContentCommitWrapper(InputConnection target, InputCallback callback) {
        // The false flag makes the wrapper immutable, so setTarget cannot later swap the target
        // connection.
        super(target, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(
        InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // For null input or API levels below N_MR1, the callback receives null rather than a
        // wrapped content info, and must handle that case.
        var contentInfo = (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) ?
            new ContentInfoCompat(new ContentInfoWrapper(inputContentInfo), 14) : null;
        // A true result ends handling here and reports success without the wrapped connection
        // seeing the content.
        if (callback.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
