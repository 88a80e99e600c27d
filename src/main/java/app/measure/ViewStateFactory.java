package app.measure;

import app.grammar.EnglishGrammar;
import app.grammar.GermanGrammar;
import app.grammar.Grammar;
import app.grammar.PolishGrammar;

import com.valtator.voicecaliper.internal.LanguageModel;

import java.util.List;

/**
 * Lazy initializer. Kind 0 builds the grammar result from the stored qualities. Any other kind
 * creates the grammar for the current language.
 */
public final class ViewStateFactory extends g2.i_2 implements f2.a_2 {
    public final int kind;
    public final MeasureViewModel viewModel;

    public ViewStateFactory(MeasureViewModel measureViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = measureViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MeasureViewModel measureViewModel = this.viewModel;
        switch (i) {
            case 0:
                List list = (List) g2.a_2.F(new LoadQualitiesCoroutine(measureViewModel, null));
                List list2 = (List) g2.a_2.F(new LoadQualityClassNamesCoroutine(measureViewModel, null));
                // Both lists are loaded first. build runs only after the qualities and the class
                // names have both been set.
                MeasureViewModel.getState(measureViewModel).saveQualities(list);
                Grammar state = (Grammar) measureViewModel.lazyResults.getValue();
                state.setQualityClasses(list2);
                return ((Grammar) measureViewModel.lazyResults.getValue()).build();
            default:
                LanguageModel language = (LanguageModel) measureViewModel.languageHolder.getValue();
                g2.a_2.m(language, "model");
                // Only PL, ENG and DE have a grammar. Any other language model throws.
                switch (language) {
                    case PL:
                        return new PolishGrammar();
                    case ENG:
                        return new EnglishGrammar();
                    case DE:
                        return new GermanGrammar();
                    default:
                        throw new V1.j_2(0);
                }
        }
    }
}
