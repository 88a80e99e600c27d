package viewbinding;

import android.view.View;

/**
 * One binding class for several layouts: a root and two views, picked by kind (9 MainActivity:
 * root and bottom navigation; 11 HistoryFragment: clear button and list; 12 a tuning section row:
 * two texts).
 */
public final class HistoryBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final int kind;
    /** HistoryFragment's list (the second view). */
    public final View listView;

    public HistoryBinding(View root, View firstView, View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
        this.listView = secondView;
    }

    /** HistoryFragment's text for an empty list (the first view). */
    public View getNoItemsTv() {
        return firstView;
    }
}
