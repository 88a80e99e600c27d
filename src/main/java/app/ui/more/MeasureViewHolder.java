package app.ui.more;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.module.ModuleBuilder;

/**
 * Keeps the row binding; its root layout becomes the item view.
 */
public final class MeasureViewHolder extends RecyclerView.ViewHolder {
    public final ModuleBuilder binding;
    public MeasureViewHolder(ModuleBuilder moduleBuilder) {
        super((ConstraintLayout) moduleBuilder.root);

        this.binding = moduleBuilder;
    }
}
