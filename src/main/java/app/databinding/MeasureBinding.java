package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.valtator.voicecaliper.R;

/**
 * The views of the measure screen (layout activity_measure), bound by
 * MeasureIntentReader (kind 0).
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
}
