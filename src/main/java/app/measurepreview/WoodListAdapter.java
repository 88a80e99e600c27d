package app.measurepreview;

import com.valtator.voicecaliper.R;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.HistoryBinding;
import bindings.StringConcat;

import com.valtator.voicecaliper.internal.AppType;
import com.valtator.voicecaliper.internal.UnitType;
import com.valtator.voicecaliper.internal.Wood;

import compat.ResourcesCompatCache;
import androidx.core.content.res.ResourcesCompat;
import app.coroutines.ActionLambda;
import databinding.ItemPhraseBinding;
import databinding.ItemWoodBinding;
import app.ui.dialog.ActionClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import app.ui.more.TextClickListener;
import phrases.Phrase;
import app.tuning.CommandsViewHolder;
import tuning.PhraseItem;
import app.tuning.HeaderItem;
import app.tuning.ItemsNotifier;
import app.tuning.SpeciesViewHolder;
import tuning.TuningItem;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBindings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Serves two lists: kind 0 shows the woods of one measure, kind 1 the tuning sections and phrases.
 * Fields are typed Object and cast by kind, so each constructor must store the types its kind
 * expects.
 */
public final class WoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: woods of a measure, 1: tuning list
    public final int kind;
    // AppType for kind 0, item click callback for kind 1
    public final Object appType;
    // click listener for kind 0, tuned phrases for kind 1
    public final Object selectedPhrases;
    public List items;
    // kind 1: tells the grid which rows changed
    public final ItemsNotifier notifier = new ItemsNotifier(this);

    /**
     * Starts empty; the wood list is assigned to items after construction.
     */
    public WoodListAdapter(AppType appType, MeasurePreviewHolder listener) {
        this.kind = 0;
        this.appType = appType;
        this.selectedPhrases = listener;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * populate runs last, after items and the phrase set already exist.
     */
    public WoodListAdapter(ActionLambda actionLambda) {
        this.kind = 1;
        this.appType = actionLambda;
        this.items = new ArrayList();
        this.selectedPhrases = new LinkedHashSet();
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every wood row reports -1; tuning rows use their position as id.
        switch (this.kind) {
            case 0:
                return -1L;
            default:
                return position;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Wood rows use view type 0 only; tuning rows take it from the item, and
        // onCreateViewHolder accepts only 0 and 1.
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return ((TuningItem) this.items.get(position)).viewType;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentKind = this.kind;
        Object obj = this.selectedPhrases;
        switch (currentKind) {
            case 0: {
                WoodViewHolder woodViewHolder = (WoodViewHolder) holder;
                Wood wood = (Wood) this.items.get(position);
                MeasurePreviewHolder listener = (MeasurePreviewHolder) obj;
                ItemWoodBinding itemWoodBinding = woodViewHolder.binding;
                itemWoodBinding.woodIdTv.setText(wood.getWoodId());
                // The diameter is converted to the wood's unit for display only; the volume below
                // starts from the raw value.
                double convertedDiameter = ViewUtils.convertDiameter(wood.getDiameter(), wood.getUnitType());
                double roundedDiameter = ViewUtils.round(convertedDiameter);
                String diameterText = String.valueOf(roundedDiameter);
                itemWoodBinding.diameterTv.setText(diameterText);
                String lengthText = null;
                Double length = wood.getLength();
                if (length != null) {
                    double convertedLength = ViewUtils.convertLength(length.doubleValue(), wood.getUnitType());
                    lengthText = Double.valueOf(ViewUtils.round(convertedLength)).toString();
                }
                // A wood without a length shows "--".
                if (lengthText == null) {
                    lengthText = "--";
                }
                itemWoodBinding.lengthTv.setText(lengthText);
                String species2 = wood.getSpecies();
                // Blank or null species and quality each become "--", giving e.g. "Pine/--" when
                // only the species is set.
                if (StringsKt.isBlank(species2)) {
                    species2 = null;
                }
                if (species2 == null) {
                    species2 = "--";
                }
                String quality2 = wood.getQuality();
                if (StringsKt.isBlank(quality2)) {
                    quality2 = null;
                }
                if (quality2 == null) {
                    quality2 = "--";
                }
                StringBuilder sb = new StringBuilder();
                sb.append(species2);
                sb.append('/');
                sb.append(quality2);
                itemWoodBinding.speciesTv.setText(sb.toString());
                // The timestamp is in seconds since the epoch and is shown in the device locale.
                Instant instant = Instant.ofEpochSecond(wood.getMeasureTimestampSec());
                Date date = Date.from(instant);
                String dateText = date.toLocaleString();
                itemWoodBinding.dateTv.setText(dateText);
                boolean standing = woodViewHolder.appType.isStanding();
                TextView textView3 = itemWoodBinding.lengthLabel;
                View view2 = itemWoodBinding.thicknessLabel;
                TextView textView4 = itemWoodBinding.thicknessTv;
                // Standing woods hide the thickness label and value and use a different length
                // label text.
                if (standing) {
                    view2.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);
                    textView3.setText(R.string.height);
                } else {
                    view2.setVisibility(View.VISIBLE);
                    textView4.setVisibility(View.VISIBLE);
                    // Stays "--" when the wood has no length.
                    String volumeText = "--";
                    Number lengthNumber = wood.getLength();
                    if (lengthNumber != null) {
                        double lengthValue = lengthNumber.doubleValue();
                        // Example: diameter 30 and length 4 give π·900·4/40000 ≈ 0.2827, floored
                        // to 0.28 before conversion.
                        double diameter = wood.getDiameter();
                        // cylinder volume, floored to two decimals before unit conversion
                        double volume = Math.floor(Math.PI * diameter * diameter * lengthValue / 40000.0F * 100) / 100.0;
                        // The floored volume is converted to the wood's unit and rounded again.
                        String volumeValue = String.valueOf(ViewUtils.round(ViewUtils.convertVolume(volume, wood.getUnitType())));
                        // Imperial woods get one unit label; every other unit type gets the other.
                        String unit = woodViewHolder.itemView.getContext()
                                .getString(wood.getUnitType() == UnitType.IMPERIAL ? R.string.volume_unit_imperial : R.string.volume_unit_metric);
                        volumeText = volumeValue + " " + unit;
                    }
                    textView4.setText(volumeText);
                    textView3.setText(R.string.length);
                }
                // The row click hands both the listener and this wood to the listener object.
                itemWoodBinding.root.setOnClickListener(new ActionClickListener(8, listener, wood));
                return;
            }
            default: {
                TuningItem selectedItem = (TuningItem) this.items.get(position);
                boolean booleanValue = selectedItem instanceof HeaderItem;
                Object object = this.appType;
                // Section rows bind a title and a click on the first view; phrase rows bind text
                // and a selection mark.
                if (booleanValue) {
                    SpeciesViewHolder speciesViewHolder = (SpeciesViewHolder) holder;
                    HeaderItem sectionItem = (HeaderItem) selectedItem;
                    Function1 listener = (Function1) object;
                    HistoryBinding historyBinding = speciesViewHolder.binding;
                    LinearLayout linearLayout = (LinearLayout) historyBinding.root;
                    String title = linearLayout.getContext().getString(sectionItem.titleRes);
                    ((TextView) historyBinding.secondView).setText(title);
                    TextView textView5 = (TextView) historyBinding.firstView;
                    textView5.setOnClickListener(new ActionClickListener(11, listener, sectionItem));
                    return;
                }
                if (selectedItem instanceof PhraseItem) {
                    CommandsViewHolder commandsViewHolder = (CommandsViewHolder) holder;
                    PhraseItem phraseItem = (PhraseItem) selectedItem;
                    Function1 phraseListener = (Function1) object;
                    Set set = (Set) obj;
                    ItemPhraseBinding itemPhraseBinding = commandsViewHolder.binding;
                    TextView textView6 = itemPhraseBinding.textView;
                    Phrase phrase = phraseItem.phrase;
                    String phraseText = phrase.text;
                    textView6.setText(phraseText);
                    // The click passes the phrase text as shown, not the lowercased key.
                    textView6.setOnClickListener(new TextClickListener(phraseListener, phraseText, 1));
                    // The selected set is matched on text lowercased with Locale.ROOT, so keys put
                    // in it must be lowercased the same way.
                    String phraseKey = phraseText.toLowerCase(Locale.ROOT);
                    Drawable drawable;
                    if (set.contains(phraseKey)) {
                        Resources resources = textView6.getResources();
                        Resources.Theme theme = textView6.getContext().getTheme();
                        ThreadLocal threadLocal = ResourcesCompatCache.typedValueCache;
                        drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_tuning, theme);
                    } else {
                        drawable = null;
                    }
                    // Setting a null end drawable clears a mark left from a recycled row.
                    textView6.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    return;
                }
                // Items of any other type are left unbound.
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        int currentKind = this.kind;
        Object obj = this.appType;
        switch (currentKind) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                View rootView = from.inflate(R.layout.item_wood, recyclerView, false);
                // missingId tracks the view being looked up, so the exception names the first
                // absent one.
                int missingId = R.id.dateTv;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateTv);
                if (textView != null) {
                    missingId = R.id.diameterTv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.diameterTv);
                    if (textView2 != null) {
                        missingId = R.id.lengthLabel;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lengthLabel);
                        if (textView3 != null) {
                            missingId = R.id.lengthTv;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lengthTv);
                            if (textView4 != null) {
                                missingId = R.id.woodIdTv;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.woodIdTv);
                                if (textView5 != null) {
                                    missingId = R.id.speciesTv;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.speciesTv);
                                    if (textView6 != null) {
                                        missingId = R.id.thicknessLabel;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.thicknessLabel);
                                        if (textView7 != null) {
                                            missingId = R.id.thicknessTv;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.thicknessTv);
                                            if (textView8 != null) {
                                                LinearLayout root = (LinearLayout) rootView;
                                                ItemWoodBinding itemWoodBinding = new ItemWoodBinding(root, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                AppType appType = (AppType) obj;
                                                WoodViewHolder woodViewHolder = new WoodViewHolder(itemWoodBinding, appType);
                                                return woodViewHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // View type 0 builds a section row and 1 a phrase row; any other type is an
                // assertion error.
                if (viewType == 0) {
                    LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
                    View rootView2 = from2.inflate(R.layout.item_section_tuning, recyclerView, false);
                    int missingId2 = R.id.tuning_clear;
                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tuning_clear);
                    if (textView9 != null) {
                        missingId2 = R.id.tuning_title;
                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tuning_title);
                        if (textView10 != null) {
                            LinearLayout root2 = (LinearLayout) rootView2;
                            HistoryBinding itemHistoryBinding = new HistoryBinding(root2, textView9, textView10, 12);
                            return new SpeciesViewHolder(itemHistoryBinding);
                        }
                    }
                    String resourceName2 = rootView2.getResources().getResourceName(missingId2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
                if (viewType != 1) {
                    throw new AssertionError(StringConcat.concat("Unsupported view type: ", viewType));
                }
                LayoutInflater from3 = LayoutInflater.from(recyclerView.getContext());
                View inflate = from3.inflate(R.layout.item_phrase_tuning, recyclerView, false);
                // The phrase layout's root is the TextView itself.
                if (inflate != null) {
                    TextView textView11 = (TextView) inflate;
                    ItemPhraseBinding itemPhraseBinding = new ItemPhraseBinding(textView11, 0);
                    return new CommandsViewHolder(itemPhraseBinding);
                }
                throw new NullPointerException("rootView");
            }
        }
    }
}
