package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.coroutines.FragmentProvider;
import app.databinding.ActionDialogBinding;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.internal.db.QualityClass;

/**
 * Edit dialog for a QualityClass. It keeps the action_dialog layout's default title, whereas
 * CustomSpeciesFragment replaces it.
 */
public final class QualityClassFragment extends BaseFullScreenDialogFragment {
    public final V1.h_2 qualityClass;

    public QualityClassFragment() {
        super(R.layout.action_dialog);
        qualityClass = new V1.h_2(new FragmentProvider(this, 8));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        g2.a_2.m(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ActionDialogBinding binding = ActionDialogBinding.bind(view);
        EditText inputText = (EditText) binding.inputText;
        ImageView closeButton = (ImageView) binding.closeButton;
        Button saveButton = (Button) binding.saveButton;
        Button cancelButton = (Button) binding.cancelButton;
        // The holder's value must be a QualityClass or this cast throws. A null name leaves the
        // field empty.
        inputText.setText(((QualityClass) qualityClass.getValue()).name);
        // Set click listeners
        closeButton.setOnClickListener(new QualityDialogClickListener(this, 0));
        saveButton.setOnClickListener(new ActionClickListener(3, binding, this));
        cancelButton.setOnClickListener(new QualityDialogClickListener(this, 1));
    }
}
