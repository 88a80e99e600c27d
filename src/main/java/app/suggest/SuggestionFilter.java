/*
 * Background filter for a suggestions adapter. performFiltering runs the suggestion query for the
 * typed text on the filter's worker thread, and publishResults hands the resulting cursor back to
 * the adapter. A query that throws, or a view that is hidden, yields an empty result, which leaves
 * the adapter's current cursor in place.
 */
package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import widget.SuggestionsAdapter;

public final class SuggestionFilter extends Filter {
    public FilterOwner adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((SuggestionsAdapter) this.adapter).convertToString((Cursor) obj);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor runQueryOnBackgroundThread;
        String str;
        FilterOwner filterOwner = this.adapter;
        // A null constraint is queried as the empty string.
        if (charSequence != null) {
            ((SuggestionsAdapter) filterOwner).getClass();
            str = charSequence.toString();
        } else {
            str = "";
        }
        View view = ((SuggestionsAdapter) filterOwner).view;
        // 0 is View.VISIBLE; the query runs only while both the view and its window are visible,
        // and otherwise an empty result is returned without querying.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                runQueryOnBackgroundThread = ((SuggestionsAdapter) filterOwner).runQueryOnBackgroundThread(((SuggestionsAdapter) filterOwner).constraint, str);
                if (runQueryOnBackgroundThread != null) {
                    // Calling getCount here makes the cursor run its query on this worker thread,
                    // so a failure is caught by this try rather than surfacing later on the UI
                    // thread.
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

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        FilterOwner filterOwner = this.adapter;
        Cursor cursor = ((SuggestionCursor) filterOwner).cursor;
        Object obj = filterResults.values;
        // Null results leave the shown cursor as it is, and the cursor already shown is not passed
        // to changeCursor again.
        if (obj != null) {
            if (obj != cursor) {
                ((SuggestionsAdapter) filterOwner).changeCursor((Cursor) obj);
            }
        }
    }
}
