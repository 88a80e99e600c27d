package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.WoodFormBinding;
import app.coroutines.FragmentProvider;
import app.db.dao.QualityClassDao;
import app.db.dao.SpeciesDao;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.internal.UnitType;
import com.valtator.voicecaliper.internal.Wood;

/**
 * Edit form for one Wood record. It shows the ID, plus length and diameter converted to unitType.
 * It also binds the species and quality spinners and saves through ActionClickListener tag 5.
 */
public final class WoodFragment extends HiltFragmentBase {
    public final V1.h_2 woodHolder;
    public SpeciesDao unitPreferences;
    public QualityClassDao woodRepository;
    public UnitType unitType;

    public WoodFragment() {
        woodHolder = new V1.h_2(new FragmentProvider(this, 10));
    }

    public final Wood getWood() {
        return (Wood) woodHolder.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        g2.a_2.m(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // i is updated before every lookup, so the final exception names the first view that is
        // missing. Nothing is bound unless all ten lookups succeed.
        int i = R.id.woodCloseButton;
        ImageView closeButton = (ImageView) z0.a_2.b(view, R.id.woodCloseButton);
        if (closeButton != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            i = R.id.selectWoodButton;
            Button selectWoodButton = (Button) z0.a_2.b(view, R.id.selectWoodButton);
            if (selectWoodButton != null) {
                i = R.id.diameterInput;
                EditText diameterInput = (EditText) z0.a_2.b(view, R.id.diameterInput);
                if (diameterInput != null) {
                    i = R.id.diameterLayout;
                    LinearLayout diameterLayout = (LinearLayout) z0.a_2.b(view, R.id.diameterLayout);
                    if (diameterLayout != null) {
                        i = R.id.lengthInput;
                        EditText lengthInput = (EditText) z0.a_2.b(view, R.id.lengthInput);
                        if (lengthInput != null) {
                            i = R.id.lengthLayout;
                            LinearLayout lengthLayout = (LinearLayout) z0.a_2.b(view, R.id.lengthLayout);
                            if (lengthLayout != null) {
                                i = R.id.speciesSpinner;
                                AppCompatSpinner speciesSpinner = (AppCompatSpinner) z0.a_2.b(view, R.id.speciesSpinner);
                                if (speciesSpinner != null) {
                                    i = R.id.qualitySpinner;
                                    AppCompatSpinner qualitySpinner = (AppCompatSpinner) z0.a_2.b(view, R.id.qualitySpinner);
                                    if (qualitySpinner != null) {
                                        i = R.id.saveButton;
                                        Button saveButton = (Button) z0.a_2.b(view, R.id.saveButton);
                                        if (saveButton != null) {
                                            i = R.id.woodIdText;
                                            TextView woodIdText = (TextView) z0.a_2.b(view, R.id.woodIdText);
                                            if (woodIdText != null) {
                                                WoodFormBinding binding = new WoodFormBinding();
                                                binding.rootLayout = rootLayout;
                                                binding.closeButton = closeButton;
                                                // rootLayout and contentLayout both refer to the
                                                // same root view.
                                                binding.contentLayout = rootLayout;
                                                binding.selectWoodButton = selectWoodButton;
                                                binding.diameterInput = diameterInput;
                                                binding.diameterLayout = diameterLayout;
                                                binding.lengthInput = lengthInput;
                                                binding.lengthLayout = lengthLayout;
                                                binding.speciesSpinner = speciesSpinner;
                                                binding.qualitySpinner = qualitySpinner;
                                                binding.saveButton = saveButton;
                                                binding.woodIdText = woodIdText;

                                                // Set data
                                                woodIdText.setText(getWood().getWoodId());
                                                // length display conversion
                                                double length = 0.0;
                                                Double lengthWood = getWood().getLength();
                                                if (lengthWood != null) {
                                                    double L = lengthWood;
                                                    // unitType must be injected before the view is
                                                    // created; a null value throws here.
                                                    if (unitType == null) {
                                                        g2.a_2.K("unitType");
                                                        throw null;
                                                    }
                                                    length = z0.a_2.e(L, unitType);
                                                }
                                                lengthInput.setText(String.valueOf(length));

                                                // diameter display conversion
                                                double diameter = getWood().getDiameter();
                                                // Checked again because the length branch is skipped
                                                // when the length is null. In that case this is the
                                                // first check on unitType.
                                                if (unitType == null) {
                                                    g2.a_2.K("unitType");
                                                    throw null;
                                                }
                                                double diameterDisplay = z0.a_2.a(diameter, unitType);
                                                diameterInput.setText(String.valueOf(diameterDisplay));

                                                // Species spinner binder
                                                LifecycleOwner speciesOwner = getViewLifecycleOwner();
                                                g2.a_2.l(speciesOwner, "viewLifecycleOwner");
                                                g2.a_2.A(A.l_2.y0(speciesOwner), null, 0, new ResumedSpeciesSpinnerBinder(speciesOwner, null, this, binding), 3);
                                                // Quality spinner binder
                                                LifecycleOwner qualityOwner = getViewLifecycleOwner();
                                                g2.a_2.l(qualityOwner, "viewLifecycleOwner");
                                                g2.a_2.A(A.l_2.y0(qualityOwner), null, 0, new ResumedQualitySpinnerBinder(qualityOwner, null, this, binding), 3);

                                                // Click listeners
                                                closeButton.setOnClickListener(new WoodSelectionClickListener(this, 0));
                                                selectWoodButton.setOnClickListener(new WoodSelectionClickListener(this, 1));
                                                // Here ActionClickListener takes the fragment before
                                                // the binding, the reverse order of the dialog
                                                // fragments.
                                                saveButton.setOnClickListener(new ActionClickListener(5, this, binding));
                                                return;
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
        // Reached only when a lookup returned null. The message carries that view's resource name.
        String missingViewName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }
}
