/*
 * Edits a custom species name in the shared action_dialog layout. The species comes lazily from
 * FragmentProvider with index 9, its name pre-fills the input, and the title is set to the
 * add-custom-species string. Close and cancel go through SpeciesDialogClickListener with indexes 0
 * and 1, and save goes through ActionClickListener with index 4, which receives the binding and
 * this fragment.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.coroutines.FragmentProvider;
import app.databinding.ActionDialogBinding;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.internal.db.CustomSpecies;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomSpeciesFragment extends BaseFullScreenDialogFragment {
    /**
     * Computed on the first getValue and cached afterwards, so onViewCreated and getSpecies see
     * the same object.
     */
    public final Lazy<CustomSpecies> customSpecies;

    public CustomSpeciesFragment() {
        super(R.layout.action_dialog);
        // Only creates the Lazy; the provider runs on first access, not during construction.
        this.customSpecies = LazyKt.lazy((Function0) new FragmentProvider(this, 9));
    }

    /** The custom species the dialog was opened with ("species_key"). */
    public final CustomSpecies getSpecies() {
        return customSpecies.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // bind looks up the child views of the already inflated layout; nothing is inflated a
        // second time.
        ActionDialogBinding binding = ActionDialogBinding.bind(view);
        TextView dialogTitle = binding.titleText;
        EditText inputText = binding.inputText;
        ImageView closeButton = binding.closeButton;
        Button saveButton = binding.saveButton;
        Button cancelButton = binding.cancelButton;
        dialogTitle.setText(getString(R.string.add_custom_species));
        // This read evaluates the lazy value; if the provider yields null, reading name throws.
        inputText.setText(((CustomSpecies) customSpecies.getValue()).name);

        // Set click listeners
        closeButton.setOnClickListener(new SpeciesDialogClickListener(this, 0));
        // Index 4 with this binding selects the ActionClickListener case used for saving in this
        // dialog.
        saveButton.setOnClickListener(new ActionClickListener(4, binding, this));
        cancelButton.setOnClickListener(new SpeciesDialogClickListener(this, 1));
    }
}
