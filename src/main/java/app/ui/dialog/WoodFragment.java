/*
 * Fills in a wood editing form. After finding ten required child views it packs them into a
 * WoodFormBinding, shows the wood's ID, length and diameter converted for unitType, and launches
 * two coroutines in the view lifecycle scope that bind the species and quality spinners. The Wood
 * comes lazily from FragmentProvider with index 10, and unitType must be set before onViewCreated
 * or an UninitializedPropertyAccessException is thrown. Close and select-wood go to
 * WoodSelectionClickListener with indexes 0 and 1, and save goes to ActionClickListener with index
 * 5.
 */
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
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.util.ViewUtils;
import app.coroutines.FragmentProvider;
import app.db.dao.QualityClassDao;
import app.db.dao.SpeciesDao;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.internal.UnitType;
import com.valtator.voicecaliper.internal.Wood;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WoodFragment extends HiltFragmentBase {
    /**
     * Raw Lazy computed once on first access; getWood casts its value to Wood on every call.
     */
    public final Lazy woodHolder;
    public SpeciesDao unitPreferences;
    public QualityClassDao woodRepository;
    /**
     * Drives both display conversions; it must be non-null by onViewCreated or the lateinit checks
     * there throw.
     */
    public UnitType unitType;

    public WoodFragment() {
        // The provider is not run here; its first evaluation happens on the first getWood call.
        woodHolder = LazyKt.lazy(new FragmentProvider(this, 10));
    }

    public final Wood getWood() {
        // A provider value of any other type fails here with ClassCastException.
        return (Wood) woodHolder.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws NullPointerException before any lookup.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // missingId is updated before every lookup, so the final exception names the first view that is
        // missing. Nothing is bound unless all ten lookups succeed.
        int missingId = R.id.woodCloseButton;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.woodCloseButton);
        if (closeButton != null) {
            // The root must be a ConstraintLayout; it later fills both rootLayout and
            // contentLayout in the binding.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.selectWoodButton;
            Button selectWoodButton = (Button) ViewBindings.findChildViewById(view, R.id.selectWoodButton);
            if (selectWoodButton != null) {
                missingId = R.id.diameterInput;
                EditText diameterInput = (EditText) ViewBindings.findChildViewById(view, R.id.diameterInput);
                if (diameterInput != null) {
                    missingId = R.id.diameterLayout;
                    LinearLayout diameterLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.diameterLayout);
                    if (diameterLayout != null) {
                        missingId = R.id.lengthInput;
                        EditText lengthInput = (EditText) ViewBindings.findChildViewById(view, R.id.lengthInput);
                        if (lengthInput != null) {
                            missingId = R.id.lengthLayout;
                            LinearLayout lengthLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lengthLayout);
                            if (lengthLayout != null) {
                                missingId = R.id.speciesSpinner;
                                AppCompatSpinner speciesSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.speciesSpinner);
                                if (speciesSpinner != null) {
                                    missingId = R.id.qualitySpinner;
                                    AppCompatSpinner qualitySpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.qualitySpinner);
                                    if (qualitySpinner != null) {
                                        missingId = R.id.saveButton;
                                        Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.saveButton);
                                        if (saveButton != null) {
                                            missingId = R.id.woodIdText;
                                            TextView woodIdText = (TextView) ViewBindings.findChildViewById(view, R.id.woodIdText);
                                            if (woodIdText != null) {
                                                // The binding is assembled by hand from the views
                                                // already found, so its fields point at the views on
                                                // screen.
                                                WoodFormBinding binding = new WoodFormBinding();
                                                binding.rootLayout = rootLayout;
                                                binding.closeButton = closeButton;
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
                                                // Length is nullable. When absent, the field keeps
                                                // 0.0 and the input shows "0.0", with no conversion.
                                                Double lengthWood = getWood().getLength();
                                                if (lengthWood != null) {
                                                    // Unboxed only after the null check, so a missing
                                                    // length cannot throw here.
                                                    double storedLength = lengthWood;
                                                    if (unitType == null) {
                                                        // Lateinit check for unitType; the throw null is
                                                        // never reached.
                                                        Intrinsics.throwUninitializedPropertyAccessException("unitType");
                                                        throw null;
                                                    }
                                                    // The stored length is converted for unitType before
                                                    // display, and String.valueOf prints the double,
                                                    // e.g. 12.5 shows as "12.5".
                                                    length = ViewUtils.convertLength(storedLength, unitType);
                                                }
                                                lengthInput.setText(String.valueOf(length));

                                                // diameter display conversion
                                                double diameter = getWood().getDiameter();
                                                // Diameter has no null branch, so this check runs
                                                // even when length was missing, making unitType
                                                // required for every wood.
                                                if (unitType == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("unitType");
                                                    throw null;
                                                }
                                                // Unlike length, the diameter is always converted
                                                // and shown, even when it is 0.0.
                                                double diameterDisplay = ViewUtils.convertDiameter(diameter, unitType);
                                                diameterInput.setText(String.valueOf(diameterDisplay));

                                                // Species spinner binder
                                                LifecycleOwner speciesOwner = getViewLifecycleOwner();
                                                // getViewLifecycleOwner is available here because
                                                // the fragment's view already exists.
                                                Intrinsics.checkNotNullExpressionValue(speciesOwner, "viewLifecycleOwner");
                                                // Launched in the view lifecycle scope, so the
                                                // coroutine is cancelled when the fragment's view is
                                                // destroyed. The binder gets the owner, this
                                                // fragment and the binding.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(speciesOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumedSpeciesSpinnerBinder(speciesOwner, null, this, binding));
                                                // Quality spinner binder
                                                LifecycleOwner qualityOwner = getViewLifecycleOwner();
                                                Intrinsics.checkNotNullExpressionValue(qualityOwner, "viewLifecycleOwner");
                                                // Runs as a separate coroutine from the species
                                                // binder; nothing here orders the two.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(qualityOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumedQualitySpinnerBinder(qualityOwner, null, this, binding));

                                                // Click listeners
                                                closeButton.setOnClickListener(new WoodSelectionClickListener(this, 0));
                                                // Index 1 handles the select-wood button, and index
                                                // 0 on the line above handles close.
                                                selectWoodButton.setOnClickListener(new WoodSelectionClickListener(this, 1));
                                                // The argument order differs from the dialog
                                                // fragments: for index 5 this fragment comes before
                                                // the binding.
                                                saveButton.setOnClickListener(new ActionClickListener(5, this, binding));
                                                // Returning here skips the exception, which is
                                                // reached only when a lookup fails.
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
        // missingId names the first view not found; for example, a missing saveButton makes the
        // message end with that view's full resource name.
        String missingViewName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }
}
