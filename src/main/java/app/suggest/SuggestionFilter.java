package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

import java.lang.reflect.Field;

/**
 * The adapter must be both a SuggestionsAdapter and a SuggestionCursor, since both casts are made
 * on it.
 * Both are appcompat's SuggestionsAdapter, a CursorAdapter whose search view is read from its
 * private mSearchView field.
 */
public final class SuggestionFilter extends Filter {
    public CursorAdapter adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((CursorAdapter) this.adapter).convertToString((Cursor) obj);
    }

    /**
     * Runs on the filter's worker thread. A null constraint is queried as the empty string.
     */
    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor runQueryOnBackgroundThread;
        String str;
        CursorAdapter filterOwner = this.adapter;
        if (charSequence != null) {
            ((CursorAdapter) filterOwner).getClass();
            str = charSequence.toString();
        } else {
            str = "";
        }
        View view;
        try {
            Field searchView = Class.forName("androidx.appcompat.widget.SuggestionsAdapter").getDeclaredField("mSearchView");
            searchView.setAccessible(true);
            view = (View) searchView.get(filterOwner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Queries only while both the view and its window are VISIBLE; otherwise it returns an
        // empty result without querying.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                // SuggestionsAdapter's package-private getSearchManagerSuggestions(mSearchable, str,
                // 50) is reached through its public runQueryOnBackgroundThread, which runs that query.
                runQueryOnBackgroundThread = ((CursorAdapter) filterOwner).runQueryOnBackgroundThread(str);
                if (runQueryOnBackgroundThread != null) {
                    // Reading the count here makes the cursor load on this worker thread rather
                    // than later on the UI thread.
                    runQueryOnBackgroundThread.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                runQueryOnBackgroundThread = null;
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            if (runQueryOnBackgroundThread != null) {
                filterResults.count = runQueryOnBackgroundThread.getCount();
                filterResults.values = runQueryOnBackgroundThread;
            } else {
                filterResults.count = 0;
                filterResults.values = null;
            }
            return filterResults;
        }
        Filter.FilterResults filterResults2 = new Filter.FilterResults();
        filterResults2.count = 0;
        filterResults2.values = null;
        return filterResults2;
    }

    /**
     * A null result keeps the current cursor, and the cursor already in use is never passed to
     * changeCursor again.
     */
    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorAdapter filterOwner = this.adapter;
        Cursor cursor = ((CursorAdapter) filterOwner).getCursor();
        Object obj = filterResults.values;
        if (obj != null) {
            if (obj != cursor) {
                ((CursorAdapter) filterOwner).changeCursor((Cursor) obj);
            }
        }
    }
}
