package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valtator.voicecaliper.R;

/**
 * The views of the measure screen (layout activity_measure, 2131427358); inflate() binds them, a
 * missing view failing with its name.
 */
public final class MeasureBinding {
    public final ConstraintLayout root;
    /** Changes its look while words are being heard. */
    public final MaterialButton sayButton;
    /** When on, a diameter said by voice saves the wood at once. */
    public final SwitchCompat autoSubmitCheckBox;
    public final EditText diameterEt;
    public final LinearLayout diameterLabel;
    /** The diameter's label: breast-height diameter for standing trees. */
    public final TextView title;
    public final TextView feedbackText;
    public final ScrollView feedbackScroll;
    /** The height (standing trees) or the length (felled logs). */
    public final EditText input;
    /** The height's or length's label. */
    public final TextView subtitle;
    public final LinearLayout heightLabel;
    public final LinearLayout qualityClassLabel;
    public final AppCompatSpinner qualityClassSpinner;
    public final LinearLayout speciesLabel;
    public final AppCompatSpinner speciesSpinner;
    /** How many woods the measure holds. */
    public final TextView countText;
    /** The diameter's unit. */
    public final TextView firstUnitLabel;
    /** The height's or length's unit. */
    public final TextView secondUnitLabel;
    public final EditText woodIdEt;
    public final ImageView back;
    /** The woods of the measure, one a line. */
    public final TextView listResults;

    public MeasureBinding(ConstraintLayout root, Button sayButton, SwitchCompat autoSubmitCheckBox, EditText diameterEt,
            LinearLayout diameterLabel, TextView title, TextView feedbackText, ScrollView feedbackScroll, EditText input,
            TextView subtitle, LinearLayout heightLabel, LinearLayout qualityClassLabel, AppCompatSpinner qualityClassSpinner,
            LinearLayout speciesLabel, AppCompatSpinner speciesSpinner, TextView countText, TextView firstUnitLabel,
            TextView secondUnitLabel, EditText woodIdEt) {
        this.root = root;
        this.sayButton = (MaterialButton) sayButton;
        this.autoSubmitCheckBox = autoSubmitCheckBox;
        this.diameterEt = diameterEt;
        this.diameterLabel = diameterLabel;
        this.title = title;
        this.feedbackText = feedbackText;
        this.feedbackScroll = feedbackScroll;
        this.input = input;
        this.subtitle = subtitle;
        this.heightLabel = heightLabel;
        this.qualityClassLabel = qualityClassLabel;
        this.qualityClassSpinner = qualityClassSpinner;
        this.speciesLabel = speciesLabel;
        this.speciesSpinner = speciesSpinner;
        this.countText = countText;
        this.firstUnitLabel = firstUnitLabel;
        this.secondUnitLabel = secondUnitLabel;
        this.woodIdEt = woodIdEt;
        this.back = root.findViewById(R.id.measure_back);
        this.listResults = root.findViewById(R.id.measure_list);
    }

    public static MeasureBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_measure, null, false);
        int[] ids = {R.id.measure_say, R.id.measure_auto_submit, R.id.measure_diameter, R.id.measure_diameter_row,
                R.id.diameterTv, R.id.measure_feedback, R.id.measure_feedback_scroll, R.id.measure_height,
                R.id.lengthLabel, R.id.measure_height_row, R.id.measure_quality_row, R.id.measure_quality,
                R.id.measure_species_row, R.id.measure_species, R.id.measure_count, R.id.measure_first_unit,
                R.id.measure_second_unit, R.id.measure_wood_id, R.id.measure_back, R.id.measure_list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + root.getResources().getResourceName(ids[i]));
            }
        }
        return new MeasureBinding((ConstraintLayout) root, (Button) views[0], (SwitchCompat) views[1],
                (EditText) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5],
                (ScrollView) views[6], (EditText) views[7], (TextView) views[8], (LinearLayout) views[9],
                (LinearLayout) views[10], (AppCompatSpinner) views[11], (LinearLayout) views[12],
                (AppCompatSpinner) views[13], (TextView) views[14], (TextView) views[15], (TextView) views[16],
                (EditText) views[17]);
    }
}
