/*
 * Zero-argument function bound to a MeasureActivity, where kind chooses what invoke produces. Kind
 * 0 inflates the measure layout and wraps its root and eighteen child views in a MeasureBinding,
 * throwing on the first view that cannot be found. Kind 1 turns the launch intent's language extra
 * into a LanguageModel, kind 2 returns the measure id extra as a String, and any other kind
 * returns the measure time extra as a long. Nothing is cached, so every invoke repeats its work.
 */
package app.measure;

import com.valtator.voicecaliper.R;

import android.os.BaseBundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.databinding.MeasureBinding;

import com.valtator.voicecaliper.internal.LanguageModel;
import com.valtator.voicecaliper.ui.measure.MeasureActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeasureIntentReader extends Lambda implements Function0 {
    /**
     * Fixed at construction; it only selects the branch in invoke, and values outside 0 to 2 all
     * take the measure-time branch.
     */
    public final int kind;
    public final MeasureActivity activity;

    public MeasureIntentReader(MeasureActivity measureActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = measureActivity;
    }

    /**
     * Each call reads the activity's current intent and resources, so invoking after a new intent
     * is set returns the new values.
     */
    @Override
    public final Object invoke() {
        int currentKind = kind;
        MeasureActivity measureActivity = activity;
        switch (currentKind) {
            case 0: {
                // Inflates the layout and binds its views; the first missing view is reported by name.
                View root = measureActivity.getLayoutInflater().inflate(R.layout.activity_measure, null, false);
                // The layout is inflated with a null parent and attachToRoot false, so the root
                // comes back detached. missingId always names the view about to be looked up, so
                // when a lookup returns null the fall-through already holds that id. For example,
                // with measure_diameter absent, missingId is measure_diameter at the throw.
                int missingId = R.id.measure_say;
                // Each found view is cast to its expected widget class, so a view of the wrong
                // type throws ClassCastException instead of being reported as missing. Because of
                // the nesting, a later view is looked up only once every earlier one was found.
                Button sayButton = (Button) ViewBindings.findChildViewById(root, R.id.measure_say);
                if (sayButton != null) {
                    missingId = R.id.measure_auto_submit;
                    SwitchCompat autoSubmitSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.measure_auto_submit);
                    if (autoSubmitSwitch != null) {
                        missingId = R.id.measure_diameter;
                        EditText diameterEt = (EditText) ViewBindings.findChildViewById(root, R.id.measure_diameter);
                        if (diameterEt != null) {
                            missingId = R.id.measure_diameter_row;
                            LinearLayout diameterRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_diameter_row);
                            if (diameterRow != null) {
                                missingId = R.id.diameterTv;
                                TextView diameterTv = (TextView) ViewBindings.findChildViewById(root, R.id.diameterTv);
                                if (diameterTv != null) {
                                    missingId = R.id.measure_feedback;
                                    TextView feedbackText = (TextView) ViewBindings.findChildViewById(root, R.id.measure_feedback);
                                    if (feedbackText != null) {
                                        missingId = R.id.measure_feedback_scroll;
                                        ScrollView feedbackScroll = (ScrollView) ViewBindings.findChildViewById(root, R.id.measure_feedback_scroll);
                                        if (feedbackScroll != null) {
                                            missingId = R.id.measure_height;
                                            EditText heightEt = (EditText) ViewBindings.findChildViewById(root, R.id.measure_height);
                                            if (heightEt != null) {
                                                missingId = R.id.lengthLabel;
                                                TextView lengthLabel = (TextView) ViewBindings.findChildViewById(root, R.id.lengthLabel);
                                                if (lengthLabel != null) {
                                                    missingId = R.id.measure_height_row;
                                                    LinearLayout heightRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_height_row);
                                                    if (heightRow != null) {
                                                        missingId = R.id.measure_quality_row;
                                                        LinearLayout qualityRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_quality_row);
                                                        if (qualityRow != null) {
                                                            missingId = R.id.measure_quality;
                                                            AppCompatSpinner qualitySpinner = (AppCompatSpinner) ViewBindings.findChildViewById(root, R.id.measure_quality);
                                                            if (qualitySpinner != null) {
                                                                missingId = R.id.measure_species_row;
                                                                LinearLayout speciesRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_species_row);
                                                                if (speciesRow != null) {
                                                                    missingId = R.id.measure_species;
                                                                    AppCompatSpinner speciesSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(root, R.id.measure_species);
                                                                    if (speciesSpinner != null) {
                                                                        missingId = R.id.measure_count;
                                                                        TextView countText = (TextView) ViewBindings.findChildViewById(root, R.id.measure_count);
                                                                        if (countText != null) {
                                                                            missingId = R.id.measure_first_unit;
                                                                            TextView firstUnitLabel = (TextView) ViewBindings.findChildViewById(root, R.id.measure_first_unit);
                                                                            if (firstUnitLabel != null) {
                                                                                missingId = R.id.measure_second_unit;
                                                                                TextView secondUnitLabel = (TextView) ViewBindings.findChildViewById(root, R.id.measure_second_unit);
                                                                                if (secondUnitLabel != null) {
                                                                                    missingId = R.id.measure_wood_id;
                                                                                    EditText woodIdEt = (EditText) ViewBindings.findChildViewById(root, R.id.measure_wood_id);
                                                                                    if (woodIdEt != null) {
                                                                                        // Reached only when all eighteen lookups returned a
                                                                                        // view. The root is cast to ConstraintLayout, so a
                                                                                        // layout with a different root type fails here
                                                                                        // rather than in the lookups.
                                                                                        return new MeasureBinding((ConstraintLayout) root, sayButton, autoSubmitSwitch, diameterEt, diameterRow, diameterTv, feedbackText, feedbackScroll, heightEt, lengthLabel, heightRow, qualityRow, qualitySpinner, speciesRow, speciesSpinner, countText, firstUnitLabel, secondUnitLabel, woodIdEt);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Only reached after some lookup returned null; getResourceName turns missingId
                // into its full package, type and entry name for the message.
                String resourceName = root.getResources().getResourceName(missingId);
                // No partial binding is ever returned; the caller gets either all views or this
                // NullPointerException.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // getExtras returns null when the intent carries no extras; checkNotNull then
                // throws at once rather than letting getString fail later.
                BaseBundle extras = measureActivity.getIntent().getExtras();
                Intrinsics.checkNotNull(extras);
                // language_key must hold the exact name of a LanguageModel constant; valueOf is
                // case-sensitive, so a lower-case spelling of a valid name throws
                // IllegalArgumentException.
                String language = extras.getString("language_key");
                // getString returns null for an absent key, which this check rejects before
                // valueOf would receive null.
                Intrinsics.checkNotNull(language);
                LanguageModel model = LanguageModel.valueOf(language);
                return model;
            }
            case 2: {
                BaseBundle extras = measureActivity.getIntent().getExtras();
                Intrinsics.checkNotNull(extras);
                // The id is read as a String; an extra stored under measure_id as a long or int
                // makes getString return null, and the next check throws.
                String measureId = extras.getString("measure_id");
                Intrinsics.checkNotNull(measureId);
                return measureId;
            }
            default: {
                BaseBundle extras = measureActivity.getIntent().getExtras();
                Intrinsics.checkNotNull(extras);
                // Unlike the other keys, a missing measure_time is not an error: getLong returns 0
                // in that case, so a time of 0 can mean either absent or stored as 0.
                long measureTime = extras.getLong("measure_time");
                // The primitive is boxed to a Long because invoke returns Object.
                return measureTime;
            }
        }

    }
}
