/*
 * Row holder for the wood list that keeps the item binding and the screen's app type.
 * onBindViewHolder reads the app type to choose between the height layout and the
 * length-and-volume layout.
 */
package app.measurepreview;

import com.valtator.voicecaliper.internal.AppType;

import databinding.ItemWoodBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class WoodViewHolder extends RecyclerView.ViewHolder {
    public final AppType appType;
    public final ItemWoodBinding binding;
    public static final int VERSION = 0;

    public WoodViewHolder(ItemWoodBinding itemWoodBinding, AppType appType) {
        super(itemWoodBinding.root);
        this.binding = itemWoodBinding;
        this.appType = appType;
    }
}
