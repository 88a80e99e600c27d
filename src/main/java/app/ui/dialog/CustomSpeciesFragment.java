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

/**
 * Reuses the action_dialog layout and swaps in the add-custom-species title. That lets one layout
 * serve both this dialog and the quality-class dialog.
 */
public final class CustomSpeciesFragment extends BaseFullScreenDialogFragment {
    public final V1.h_2 customSpecies;

    public CustomSpeciesFragment() {
        super(R.layout.action_dialog);
        this.customSpecies = new V1.h_2(new FragmentProvider(this, 9));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        g2.a_2.m(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ActionDialogBinding binding = ActionDialogBinding.bind(view);
        TextView dialogTitle = (TextView) binding.titleText;
        EditText inputText = (EditText) binding.inputText;
        ImageView closeButton = (ImageView) binding.closeButton;
        Button saveButton = (Button) binding.saveButton;
        Button cancelButton = (Button) binding.cancelButton;
        dialogTitle.setText(getString(R.string.add_custom_species));
        // Prefills the current name. The holder's value must be a CustomSpecies or this cast
        // throws.
        inputText.setText(((CustomSpecies) customSpecies.getValue()).name);

        // Set click listeners
        closeButton.setOnClickListener(new SpeciesDialogClickListener(this, 0));
        saveButton.setOnClickListener(new ActionClickListener(4, binding, this));
        cancelButton.setOnClickListener(new SpeciesDialogClickListener(this, 1));
    }
}
