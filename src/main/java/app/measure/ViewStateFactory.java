/*
 * Zero-argument function over a MeasureViewModel whose kind picks the result. Kind 0 blocks to
 * load qualities and quality class names, applies both to the current Grammar view state and
 * returns what that state builds. Any other kind creates a new Grammar for the view model's saved
 * language.
 */
package app.measure;

import app.grammar.EnglishGrammar;
import app.grammar.GermanGrammar;
import app.grammar.Grammar;
import app.grammar.PolishGrammar;

import com.valtator.voicecaliper.internal.LanguageModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class ViewStateFactory extends Lambda implements Function0 {
    public final int kind;
    public final MeasureViewModel viewModel;

    public ViewStateFactory(MeasureViewModel measureViewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = measureViewModel;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        MeasureViewModel measureViewModel = this.viewModel;
        switch (currentKind) {
            case 0:
                List qualities;
                List qualityClassNames;
                try {
                // runBlocking holds the calling thread until each load completes; the loads run
                // one after the other, qualities first.
                qualities = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadQualitiesCoroutine(measureViewModel, null));
                qualityClassNames = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadQualityClassNamesCoroutine(measureViewModel, null));
                } catch (InterruptedException e) {
                    // An interrupt in either wait is rethrown unchecked, and neither list reaches
                    // the state.
                    throw new IllegalStateException(e);
                }
                MeasureViewModel.getState(measureViewModel).saveQualities(qualities);
                Grammar state = (Grammar) measureViewModel.viewState.getValue();
                state.setQualityClasses(qualityClassNames);
                // build runs after both updates, so its result includes the loaded qualities and
                // class names.
                return ((Grammar) measureViewModel.viewState.getValue()).build();
            default:
                LanguageModel language = (LanguageModel) measureViewModel.savedValue.getValue();
                Intrinsics.checkNotNullParameter(language, "model");
                // PL, ENG and DE each get their own Grammar; any other constant throws
                // NoWhenBranchMatchedException. A null saved language fails the check above first.
                switch (language) {
                    case PL:
                        return new PolishGrammar();
                    case ENG:
                        return new EnglishGrammar();
                    case DE:
                        return new GermanGrammar();
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
