/*
 * RecyclerView adapter shared by two lists, chosen by the constructor used: kind 0 shows the woods
 * of a measure, kind 1 shows a tuning list of section headers and phrases. The generic appType and
 * selectedPhrases fields hold different objects for each kind, so every method switches on kind
 * before casting them. Kind 0 rows format id, diameter, length, species/quality, date and, for
 * lying wood, a volume. Kind 1 rows bind click callbacks and show a tick on phrases whose
 * lowercased text is in the selected set.
 */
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

public final class WoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: woods of a measure, 1: tuning list
    public final int kind;
    // AppType for kind 0, item click callback for kind 1
    public final Object appType;
    // click listener for kind 0, tuned phrases for kind 1
    public final Object selectedPhrases;
    /**
     * Kind 0 starts with the immutable empty list, so rows arrive by assigning a new list; kind 1
     * starts with a mutable ArrayList.
     */
    public List items;
    // kind 1: tells the grid which rows changed
    public final ItemsNotifier notifier = new ItemsNotifier(this);

    /**
     * Kind 0 constructor: no stable ids, and every row uses view type 0.
     */
    public WoodListAdapter(AppType appType, MeasurePreviewHolder listener) {
        this.kind = 0;
        this.appType = appType;
        this.selectedPhrases = listener;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * Kind 1 constructor: stable ids are on, and each row's id is its position.
     */
    public WoodListAdapter(ActionLambda actionLambda) {
        this.kind = 1;
        this.appType = actionLambda;
        this.items = new ArrayList();
        this.selectedPhrases = new LinkedHashSet();
        // RecyclerView throws if stable ids are changed after an observer is registered, so this
        // is set in the constructor before the adapter is attached.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        // Both kinds count the current items list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.kind) {
            case 0:
                // -1 is RecyclerView.NO_ID, which matches kind 0 leaving stable ids off.
                return -1L;
            default:
                // The position serves as the id, so an item's id changes when rows are inserted or
                // removed above it.
                return position;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                // The item's own viewType picks the layout in onCreateViewHolder: 0 inflates the
                // section layout, 1 the phrase layout, and any other value is rejected there.
                return ((TuningItem) this.items.get(position)).viewType;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentKind = this.kind;
        Object listenerOrKeys = this.selectedPhrases;
        switch (currentKind) {
            case 0: {
                // These casts rely on onCreateViewHolder having built a WoodViewHolder for kind 0
                // and on the list holding Wood objects.
                WoodViewHolder woodViewHolder = (WoodViewHolder) holder;
                Wood wood = (Wood) this.items.get(position);
                MeasurePreviewHolder listener = (MeasurePreviewHolder) listenerOrKeys;
                ItemWoodBinding itemWoodBinding = woodViewHolder.binding;
                itemWoodBinding.woodIdTv.setText(wood.getWoodId());
                // Diameter is converted for the wood's unit type and rounded before display;
                // String.valueOf keeps the decimal point, so a whole value shows as e.g. "32.0".
                double convertedDiameter = ViewUtils.convertDiameter(wood.getDiameter(), wood.getUnitType());
                double roundedDiameter = ViewUtils.round(convertedDiameter);
                String diameterText = String.valueOf(roundedDiameter);
                itemWoodBinding.diameterTv.setText(diameterText);
                String lengthText = null;
                Double length = wood.getLength();
                // A missing length shows as "--"; a present one is converted and rounded the same
                // way as the diameter.
                if (length != null) {
                    double convertedLength = ViewUtils.convertLength(length.doubleValue(), wood.getUnitType());
                    lengthText = Double.valueOf(ViewUtils.round(convertedLength)).toString();
                }
                if (lengthText == null) {
                    lengthText = "--";
                }
                itemWoodBinding.lengthTv.setText(lengthText);
                String speciesText = wood.getSpecies();
                // A blank species or quality each becomes "--", so a wood with only quality "A"
                // reads "--/A".
                if (StringsKt.isBlank(speciesText)) {
                    speciesText = null;
                }
                if (speciesText == null) {
                    speciesText = "--";
                }
                String qualityText = wood.getQuality();
                if (StringsKt.isBlank(qualityText)) {
                    qualityText = null;
                }
                if (qualityText == null) {
                    qualityText = "--";
                }
                StringBuilder sb = new StringBuilder();
                sb.append(speciesText);
                sb.append('/');
                sb.append(qualityText);
                itemWoodBinding.speciesTv.setText(sb.toString());
                // The timestamp is in seconds since the epoch and is shown in the device's default
                // locale and time zone format.
                Instant instant = Instant.ofEpochSecond(wood.getMeasureTimestampSec());
                Date date = Date.from(instant);
                String dateText = date.toLocaleString();
                itemWoodBinding.dateTv.setText(dateText);
                // The layout follows the holder's app type, not the wood's own standing flag.
                boolean standing = woodViewHolder.appType.isStanding();
                TextView lengthLabel = itemWoodBinding.lengthLabel;
                View thicknessLabel = itemWoodBinding.thicknessLabel;
                TextView thicknessTv = itemWoodBinding.thicknessTv;
                // Standing trees get no volume column, and the length value is labelled as height.
                if (standing) {
                    thicknessLabel.setVisibility(View.GONE);
                    thicknessTv.setVisibility(View.GONE);
                    lengthLabel.setText(R.string.height);
                } else {
                    thicknessLabel.setVisibility(View.VISIBLE);
                    thicknessTv.setVisibility(View.VISIBLE);
                    // Volume stays "--" when the wood has no length.
                    String volumeText = "--";
                    Number lengthNumber = wood.getLength();
                    if (lengthNumber != null) {
                        double lengthValue = lengthNumber.doubleValue();
                        double diameter = wood.getDiameter();
                        // cylinder volume, floored to two decimals before unit conversion
                        double volume = Math.floor(Math.PI * diameter * diameter * lengthValue / 40000.0F * 100) / 100.0;
                        String volumeValue = String.valueOf(ViewUtils.round(ViewUtils.convertVolume(volume, wood.getUnitType())));
                        // The unit label comes from string resources, imperial or metric according
                        // to the wood's unit type.
                        String unit = woodViewHolder.itemView.getContext()
                                .getString(wood.getUnitType() == UnitType.IMPERIAL ? R.string.volume_unit_imperial : R.string.volume_unit_metric);
                        volumeText = volumeValue + " " + unit;
                    }
                    thicknessTv.setText(volumeText);
                    lengthLabel.setText(R.string.length);
                }
                // Each bind installs a new listener holding this row's wood, so a recycled view
                // never reports an earlier wood.
                itemWoodBinding.root.setOnClickListener(new ActionClickListener(8, listener, wood));
                return;
            }
            default: {
                TuningItem selectedItem = (TuningItem) this.items.get(position);
                // Headers and phrases are told apart by class; a TuningItem of any other class
                // binds nothing.
                boolean isHeader = selectedItem instanceof HeaderItem;
                Object object = this.appType;
                if (isHeader) {
                    SpeciesViewHolder speciesViewHolder = (SpeciesViewHolder) holder;
                    HeaderItem sectionItem = (HeaderItem) selectedItem;
                    Function1 listener = (Function1) object;
                    HistoryBinding historyBinding = speciesViewHolder.binding;
                    LinearLayout linearLayout = (LinearLayout) historyBinding.root;
                    String title = linearLayout.getContext().getString(sectionItem.titleRes);
                    ((TextView) historyBinding.secondView).setText(title);
                    TextView clearView = (TextView) historyBinding.firstView;
                    // Tapping the clear view hands this header item to the callback.
                    clearView.setOnClickListener(new ActionClickListener(11, listener, sectionItem));
                    return;
                }
                if (selectedItem instanceof PhraseItem) {
                    CommandsViewHolder commandsViewHolder = (CommandsViewHolder) holder;
                    PhraseItem phraseItem = (PhraseItem) selectedItem;
                    Function1 phraseListener = (Function1) object;
                    Set selectedKeys = (Set) listenerOrKeys;
                    ItemPhraseBinding itemPhraseBinding = commandsViewHolder.binding;
                    TextView phraseView = itemPhraseBinding.textView;
                    Phrase phrase = phraseItem.phrase;
                    String phraseText = phrase.text;
                    phraseView.setText(phraseText);
                    phraseView.setOnClickListener(new TextClickListener(phraseListener, phraseText, 1));
                    // Selection is matched on text lowercased with Locale.ROOT, so the selected
                    // set must hold keys in that form; "Oak" matches the key "oak".
                    String phraseKey = phraseText.toLowerCase(Locale.ROOT);
                    Drawable drawable;
                    // Unselected phrases pass null and so clear any tick left on a recycled view.
                    if (selectedKeys.contains(phraseKey)) {
                        Resources resources = phraseView.getResources();
                        Resources.Theme theme = phraseView.getContext().getTheme();
                        drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_tuning, theme);
                    } else {
                        drawable = null;
                    }
                    // The relative variant places the tick at the end edge, which is the left side
                    // in right-to-left layouts.
                    phraseView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        int currentKind = this.kind;
        Object appTypeOrCallback = this.appType;
        switch (currentKind) {
            case 0: {
                // Inflated with the parent for layout params but not attached; RecyclerView
                // attaches the view itself.
                LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                View rootView = inflater.inflate(R.layout.item_wood, recyclerView, false);
                // missingId is moved forward before each lookup, so the exception names the first
                // child absent from item_wood.
                int missingId = R.id.dateTv;
                TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateTv);
                if (dateTv != null) {
                    missingId = R.id.diameterTv;
                    TextView diameterTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.diameterTv);
                    if (diameterTv != null) {
                        missingId = R.id.lengthLabel;
                        TextView lengthLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.lengthLabel);
                        if (lengthLabel != null) {
                            missingId = R.id.lengthTv;
                            TextView lengthTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.lengthTv);
                            if (lengthTv != null) {
                                missingId = R.id.woodIdTv;
                                TextView woodIdTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.woodIdTv);
                                if (woodIdTv != null) {
                                    missingId = R.id.speciesTv;
                                    TextView speciesTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.speciesTv);
                                    if (speciesTv != null) {
                                        missingId = R.id.thicknessLabel;
                                        TextView thicknessLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.thicknessLabel);
                                        if (thicknessLabel != null) {
                                            missingId = R.id.thicknessTv;
                                            TextView thicknessTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.thicknessTv);
                                            if (thicknessTv != null) {
                                                // The item_wood root must be a LinearLayout; this
                                                // cast fails otherwise.
                                                LinearLayout root = (LinearLayout) rootView;
                                                ItemWoodBinding itemWoodBinding = new ItemWoodBinding(root, dateTv, diameterTv, lengthLabel, lengthTv, woodIdTv, speciesTv, thicknessLabel, thicknessTv);
                                                AppType appType = (AppType) appTypeOrCallback;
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
                if (viewType == 0) {
                    LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                    View rootView = inflater.inflate(R.layout.item_section_tuning, recyclerView, false);
                    int missingId = R.id.tuning_clear;
                    TextView tuningClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.tuning_clear);
                    if (tuningClear != null) {
                        missingId = R.id.tuning_title;
                        TextView tuningTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tuning_title);
                        if (tuningTitle != null) {
                            LinearLayout root = (LinearLayout) rootView;
                            HistoryBinding itemHistoryBinding = new HistoryBinding(root, tuningClear, tuningTitle, 12);
                            return new SpeciesViewHolder(itemHistoryBinding);
                        }
                    }
                    String resourceName = rootView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Any view type other than 0 or 1 is rejected with an AssertionError carrying the
                // value, e.g. "Unsupported view type: 2".
                if (viewType != 1) {
                    throw new AssertionError(StringConcat.concat("Unsupported view type: ", viewType));
                }
                LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                View rootView = inflater.inflate(R.layout.item_phrase_tuning, recyclerView, false);
                // The phrase layout's root is the TextView itself, so no child lookup is needed.
                if (rootView != null) {
                    TextView phraseView = (TextView) rootView;
                    ItemPhraseBinding itemPhraseBinding = new ItemPhraseBinding(phraseView, 0);
                    return new CommandsViewHolder(itemPhraseBinding);
                }
                throw new NullPointerException("rootView");
            }
        }
    }
}
