/*
 * Content observer that re-runs a SuggestionCursor's query when the observed data changes. The
 * constructor always sets kind to 0 and stores the cursor as owner. deliverSelfNotifications and
 * the one-argument onChange switch on kind; on kind 0 a change refreshes the cursor and records
 * whether the refresh worked.
 */
package app.suggest;

import content.ContentChangeListener;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {
    public final int kind;
    public final Object owner;

    public CursorObserver(SuggestionCursor suggestionCursor) {
        // A Handler made with no arguments binds to the constructing thread's Looper, so this must
        // be built on a thread that has one, and change callbacks run there.
        super(new Handler());
        this.kind = 0;
        this.owner = suggestionCursor;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        switch (this.kind) {
            case 0:
                return true;

            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                SuggestionCursor suggestionCursor = (SuggestionCursor) this.owner;
                // Nothing happens unless the owner has auto-requery set; a null or closed cursor
                // is skipped, and dataValid takes requery's boolean result, false when the refresh
                // fails.
                if (suggestionCursor.autoRequery) {
                    Cursor cursor = suggestionCursor.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        suggestionCursor.dataValid = suggestionCursor.cursor.requery();
                    }
                }
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            case 1:
                ((ContentChangeListener) this.owner).onContentChanged();
                return;

            default:
                super.onChange(z, uri);
                return;
        }
    }
}
