package app.measure2;

import com.valtator.voicecaliper.internal.AppType;

import databinding.ItemWoodBinding;
import support.RecyclerViewHolder;

public final class WoodViewHolder extends RecyclerViewHolder {
    public final AppType appType;
    public final ItemWoodBinding binding;
    public static final int VERSION = 0;

    /**
     * Keeps the app type so binding can hide the thickness fields for standing woods.
     */
    public WoodViewHolder(ItemWoodBinding itemWoodBinding, AppType appType) {
        super(itemWoodBinding.root);
        this.binding = itemWoodBinding;
        this.appType = appType;
    }
}
