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

/**
 * Lazy value provider for MeasureActivity. Kind 0 inflates the layout binding. Kinds 1 and 2 read
 * the language and the measure id from the intent extras, and any other kind reads the measure
 * time.
 */
public final class MeasureIntentReader extends Lambda implements Function0 {
    public final int kind;
    public final MeasureActivity activity;

    public MeasureIntentReader(MeasureActivity measureActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = measureActivity;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        MeasureActivity measureActivity = activity;
        switch (i) {
            case 0: {
                // Inflates the layout and binds its views; the first missing view is reported by name.
                View root = measureActivity.getLayoutInflater().inflate(R.layout.activity_measure, null, false);
                // missingId is updated before each lookup. When a lookup returns null, the chain
                // stops and missingId names the view that was not found.
                int missingId = R.id.measure_say;
                // Each cast assumes the view type used in the layout. A different type throws
                // ClassCastException instead of reporting a missing view.
                Button button = (Button) ViewBindings.findChildViewById(root, R.id.measure_say);
                if (button != null) {
                    missingId = R.id.measure_auto_submit;
                    SwitchCompat showNumbers = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.measure_auto_submit);
                    if (showNumbers != null) {
                        missingId = R.id.measure_diameter;
                        EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.measure_diameter);
                        if (editText != null) {
                            missingId = R.id.measure_diameter_row;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_diameter_row);
                            if (linearLayout != null) {
                                missingId = R.id.diameterTv;
                                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.diameterTv);
                                if (textView != null) {
                                    missingId = R.id.measure_feedback;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.measure_feedback);
                                    if (textView2 != null) {
                                        missingId = R.id.measure_feedback_scroll;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, R.id.measure_feedback_scroll);
                                        if (scrollView != null) {
                                            missingId = R.id.measure_height;
                                            EditText editText2 = (EditText) ViewBindings.findChildViewById(root, R.id.measure_height);
                                            if (editText2 != null) {
                                                missingId = R.id.lengthLabel;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.lengthLabel);
                                                if (textView3 != null) {
                                                    missingId = R.id.measure_height_row;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_height_row);
                                                    if (linearLayout2 != null) {
                                                        missingId = R.id.measure_quality_row;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_quality_row);
                                                        if (linearLayout3 != null) {
                                                            missingId = R.id.measure_quality;
                                                            AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(root, R.id.measure_quality);
                                                            if (spinner != null) {
                                                                missingId = R.id.measure_species_row;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.measure_species_row);
                                                                if (linearLayout4 != null) {
                                                                    missingId = R.id.measure_species;
                                                                    AppCompatSpinner spinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(root, R.id.measure_species);
                                                                    if (spinner2 != null) {
                                                                        missingId = R.id.measure_count;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.measure_count);
                                                                        if (textView4 != null) {
                                                                            missingId = R.id.measure_first_unit;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.measure_first_unit);
                                                                            if (textView5 != null) {
                                                                                missingId = R.id.measure_second_unit;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(root, R.id.measure_second_unit);
                                                                                if (textView6 != null) {
                                                                                    missingId = R.id.measure_wood_id;
                                                                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(root, R.id.measure_wood_id);
                                                                                    if (editText3 != null) {
                                                                                        // All eighteen views were found. The root must be a
                                                                                        // ConstraintLayout, and the argument order must
                                                                                        // match the binding constructor.
                                                                                        return new MeasureBinding((ConstraintLayout) root, button, showNumbers, editText, linearLayout, textView, textView2, scrollView, editText2, textView3, linearLayout2, linearLayout3, spinner, linearLayout4, spinner2, textView4, textView5, textView6, editText3);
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

                // Reports the first missing view by its resource name, so a layout that is out of
                // step with the binding fails here on first access.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                BaseBundle extras = measureActivity.getIntent().getExtras();
                Intrinsics.checkNotNull(extras);
                // language_key holds the name of a LanguageModel constant.
                String language = extras.getString("language_key");
                Intrinsics.checkNotNull(language);
                // valueOf throws IllegalArgumentException unless the string exactly matches a
                // constant name, case included.
                LanguageModel model = LanguageModel.valueOf(language);
                return model;
            }
            case 2: {
                BaseBundle extras = measureActivity.getIntent().getExtras();
                Intrinsics.checkNotNull(extras);
                // The measure id is a String extra. A value of another type stored under
                // measure_id makes getString return null.
                String measureId = extras.getString("measure_id");
                Intrinsics.checkNotNull(measureId);
                return measureId;
            }
            default: {
                BaseBundle extras = measureActivity.getIntent().getExtras();
                Intrinsics.checkNotNull(extras);
                // getLong returns 0 when measure_time is absent or of another type, so a missing
                // time reads as 0 instead of failing.
                long measureTime = extras.getLong("measure_time");
                return measureTime;
            }
        }

    }
}
