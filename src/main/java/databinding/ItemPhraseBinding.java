package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtator.voicecaliper.R;

/**
 * The binding of a phrase row (layout item_phrase_tuning), whose root is the TextView itself: root and
 * textView are that one view, as a view binding gives the root and the view by its id; variant is
 * the layout the binding came from.
 */
public final class ItemPhraseBinding {
    public final TextView root;
    public final TextView textView;
    public final int variant;

    public ItemPhraseBinding(TextView root, int variant) {
        this.root = root;
        this.textView = root;
        this.variant = variant;
    }

    /** A name row of the quality-class and custom-species lists (layout item_phrase), not yet attached to parent. */
    public static ItemPhraseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemPhraseBinding((TextView) inflater.inflate(R.layout.item_phrase, parent, false), 0);
    }
}
