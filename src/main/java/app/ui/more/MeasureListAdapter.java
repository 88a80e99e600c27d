/*
 * RecyclerView adapter over a list of measure ID strings, with one of two fixed setups chosen by
 * the constructor. Setup 0 starts with an empty ArrayList and inflates view_measure_id_item into
 * MeasureViewHolder. Setup 1 starts with Kotlin's empty list and inflates
 * fragment_registration_item into ItemViewHolder. Every row of one adapter uses the same layout
 * and holder, and each bind reads its ID from items by position.
 */
package app.ui.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.voicecaliper.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemBinding;
import app.coroutines.ActionLambda;
import app.binding.ViewMeasureIdItemBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that renders measure IDs.
 *
 * <p>With {@link MeasureScreenArgs} each row has an icon that opens the measure in
 * {@code MeasureActivity} and an icon that shows the remove tip dialog.
 * With {@link ActionLambda} a tap on a row passes its measure ID to the listener.
 */
public final class MeasureListAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the MeasureScreenArgs constructor and 1 for the ActionLambda one. onCreateViewHolder
     * switches on this field and ignores its own viewType argument.
     */
    public final int viewType;
    /**
     * Raw list of measure ID strings. The cast to String when binding fails for any other element
     * type.
     */
    public List items;
    /**
     * A MeasureScreenArgs when viewType is 0 and an ActionLambda when it is 1. The bind code and
     * the click listeners cast it to match.
     */
    public final Object listener;
    public MeasureListAdapter(MeasureScreenArgs measureScreenArgs) {
        super();
        this.viewType = 0;
        this.listener = measureScreenArgs;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Both setups count rows the same way, one row per ID.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        switch (this.viewType) {
            case 0:
                // The holder is always a MeasureViewHolder here, because onCreateViewHolder makes
                // only that type in setup 0.
                MeasureViewHolder measureViewHolder = (MeasureViewHolder) vh;
                // Listeners are created fresh on every bind, so a recycled holder always acts on
                // the ID it now shows.
                String id = (String) this.items.get(position);
                ViewMeasureIdItemBinding measureIdBinding = measureViewHolder.binding;
                ImageView measureIcon = measureIdBinding.measureIcon;
                // Per MeasureClickListener's switch, index 0 opens the measure and index 1 shows
                // the removal dialog.
                measureIcon.setOnClickListener(new MeasureClickListener(this, id, 0));

                ImageView deleteIcon = measureIdBinding.deleteIcon;
                deleteIcon.setOnClickListener(new MeasureClickListener(this, id, 1));
                TextView nameText = measureIdBinding.nameText;
                nameText.setText(id);
                break;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) vh;
                // With viewType 1 the listener is cast to Function1, so the ActionLambda passed in
                // must be one. A tap anywhere on the row passes its ID.
                Function1 measureSelectListener = (Function1) this.listener;
                String measureId = (String) this.items.get(position);
                Intrinsics.checkNotNullParameter(measureSelectListener, "listener");
                Intrinsics.checkNotNullParameter(measureId, "measureId");
                ItemBinding itemBinding = itemViewHolder.binding;
                ConstraintLayout constraintLayout = (ConstraintLayout) itemBinding.root;
                constraintLayout.setOnClickListener(new TextClickListener(measureSelectListener, measureId, 0));

                TextView itemNameText = itemBinding.nameText;
                itemNameText.setText(measureId);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // id follows the lookup chain, so the exception names the first missing child. In setup 1
        // it is still name_text, the only child checked there.
        int id = R.id.name_text;
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false because RecyclerView adds the row itself; the parent only
                // supplies the layout params.
                View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_measure_id_item, viewGroup, false);
                View nameTextView = (TextView) ViewBindings.findChildViewById(rowView, R.id.name_text);

                if (nameTextView != null) {
                    id = R.id.measure_icon;
                    View measureIconView = (ImageView) ViewBindings.findChildViewById(rowView, R.id.measure_icon);

                    if (measureIconView != null) {
                        id = R.id.delete_icon;
                        View deleteIconView = (ImageView) ViewBindings.findChildViewById(rowView, R.id.delete_icon);

                        if (deleteIconView != null) {
                            // The binding cast assumes the row's root view is a ConstraintLayout.
                            ViewMeasureIdItemBinding itemMeasureIdBinding = new ViewMeasureIdItemBinding((ConstraintLayout) rowView, (TextView) nameTextView, (ImageView) measureIconView, (ImageView) deleteIconView);
                            return new MeasureViewHolder(itemMeasureIdBinding);
                        }
                    }
                }
                String resourceName = rowView.getResources().getResourceName(id);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View itemRowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_registration_item, viewGroup, false);
                TextView nameView = (TextView) ViewBindings.findChildViewById(itemRowView, R.id.name_text);

                // Setup 1 requires only name_text, so a missing view always produces a message
                // naming name_text.
                if (nameView == null) {
                    String itemResourceName = itemRowView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(itemResourceName));
                }
                return new ItemViewHolder(new ItemBinding(12, (ConstraintLayout) itemRowView, nameView));
        }
    }

    /**
     * Setup 1 starts with viewType 1 and Kotlin's immutable empty list. Rows can appear only after
     * items is replaced with another list.
     */
    public MeasureListAdapter(ActionLambda actionLambda) {
        super();
        this.viewType = 1;
        this.listener = actionLambda;
        this.items = CollectionsKt.emptyList();
    }
}
