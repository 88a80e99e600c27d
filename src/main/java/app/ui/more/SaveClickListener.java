/*
 * Checks the name typed into the measurement form and, when a name is present, stores a new
 * measurement and opens MeasureActivity. The trimmed name is read from the binding's input. Blank
 * input sets an error on the field and stops. Otherwise an insert coroutine is launched in the
 * fragment's lifecycle scope, and an intent built from the name, the current epoch second and the
 * language starts the activity.
 */
package app.ui.more;

import com.valtator.voicecaliper.R;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valtator.voicecaliper.internal.LanguageModel;
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment;
import com.valtator.voicecaliper.ui.measure.MeasureActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.dialog.LayoutMeasureBinding;

import intents.MeasureIntents;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.text.StringsKt;

import androidx.lifecycle.LifecycleOwnerKt;

public final class SaveClickListener implements View.OnClickListener {
    public final LayoutMeasureBinding binding;
    public final HomeMeasureFragment fragment;
    public final LanguageModel language;

    public SaveClickListener(LayoutMeasureBinding binding, HomeMeasureFragment fragment, LanguageModel language) {
        this.binding = binding;
        this.fragment = fragment;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = HomeMeasureFragment.DEFAULT_VALUE;
        LayoutMeasureBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeMeasureFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LanguageModel language = this.language;
        Intrinsics.checkNotNullParameter(language, "$language");
        Editable text = ((TextInputEditText) binding.nameInput).getText();
        // trimmed stays null when the field has no text, which the next check treats like blank
        // input.
        String trimmed = null;
        if (text != null) {
            String raw = text.toString();
            if (raw != null) {
                trimmed = StringsKt.trim(raw).toString();
            }
        }
        // E.g. "   " trims to "", which is blank, so the field shows the can-not-be-empty error
        // and nothing is saved or opened.
        if (trimmed == null || StringsKt.isBlank(trimmed)) {
            ((TextInputEditText) binding.nameInput).setError(fragment.getString(R.string.can_not_be_empty));
            return;
        }
        // The stored name and the intent below both receive the trimmed name. The insert is
        // launched as a coroutine and isn't awaited before the measure activity starts.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasureInserter(fragment, trimmed, null));
        // The timestamp is whole seconds since the Unix epoch, taken at tap time, and travels with
        // the intent.
        long epochSecond = ZonedDateTime.now().toEpochSecond();
        Context context = fragment.requireActivity();
        int measureDefault = MeasureActivity.DEFAULT_VALUE;
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The activity is started from the fragment's activity; requireActivity throws if the
        // fragment is no longer attached.
        context.startActivity(MeasureIntents.createMeasureIntent(activity, trimmed, epochSecond, language));
    }
}
