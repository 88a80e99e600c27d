/*
 * Edits a quality class name in the shared action_dialog layout. The quality class comes lazily
 * from FragmentProvider with index 8, and its name pre-fills the input. Close and cancel use
 * QualityDialogClickListener with indexes 0 and 1, and save uses ActionClickListener with index 3,
 * which receives the binding and this fragment. Unlike CustomSpeciesFragment, the title is left as
 * the layout sets it.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class QualityClassFragment extends BaseFullScreenDialogFragment {
    /**
     * Evaluated on the first getValue and then cached, so the dialog and getQuality share one
     * object.
     */
    public final Lazy<QualityClass> qualityClass;

    public QualityClassFragment() {
        super(R.layout.action_dialog);
        // Only creates the Lazy; the provider runs on first access.
        qualityClass = LazyKt.lazy((Function0) new FragmentProvider(this, 8));
    }

    /** The quality class the dialog was opened with ("quality_key"). */
    public final QualityClass getQuality() {
        return qualityClass.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ActionDialogBinding binding = ActionDialogBinding.bind(view);
        EditText inputText = binding.inputText;
        ImageView closeButton = binding.closeButton;
        Button saveButton = binding.saveButton;
        Button cancelButton = binding.cancelButton;
        // This read evaluates the lazy value; reading name throws if the provider yields null.
        inputText.setText(((QualityClass) qualityClass.getValue()).name);
        // Set click listeners
        closeButton.setOnClickListener(new QualityDialogClickListener(this, 0));
        // Index 3 keeps this save apart from the species dialog's index 4 within the shared
        // ActionClickListener.
        saveButton.setOnClickListener(new ActionClickListener(3, binding, this));
        // Cancel uses index 1 of the same listener class as close, so both are handled in
        // QualityDialogClickListener.
        cancelButton.setOnClickListener(new QualityDialogClickListener(this, 1));
    }
}
