/*
 * Passes flow values to one of three targets, chosen by kind. Kind 0 shows or hides a
 * LoginBinding's progress view from a Boolean. Kind 1 gives a List to a QualityListAdapter. Any
 * other kind passes a TuningPhrasesEvent and a TuningPhrasesMenuActivity to
 * FragmentUtils.setPhrases. Both target and value are untyped and cast in each branch, so they
 * must match the kind or a ClassCastException follows.
 */
package app.login;

import android.view.View;

import util.FragmentUtils;
import databinding.LoginBinding;
import app.quality.QualityListAdapter;
import app.settings.TuningPhrasesEvent;

import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class UiStateCollector implements FlowCollector {
    public final int kind;
    public final Object target;

    public UiStateCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                boolean showProgress = (Boolean) value;
                View view = ((LoginBinding) target).progressView;
                Intrinsics.checkNotNullExpressionValue(view, "binding.progressView");
                // 0 and 8 are View.VISIBLE and View.GONE, so false removes the progress view from
                // the layout rather than just hiding it.
                view.setVisibility(showProgress ? 0 : 8);
                return unit;
            case 1:
                ((QualityListAdapter) target).setItems((List) value);
                return unit;
            default:
                TuningPhrasesEvent tuningPhrasesEvent = (TuningPhrasesEvent) value;
                TuningPhrasesMenuActivity tuningPhrasesMenuActivity = (TuningPhrasesMenuActivity) target;
                FragmentUtils.setPhrases(tuningPhrasesMenuActivity, tuningPhrasesEvent);
                return unit;
        }
    }
}
