/*
 * Registers Polish number words, with every hundred from 100 to 900 as a single word, and the
 * decimal-point word for Grammar's parser.
 */
package app.grammar;

import com.valtator.voicecaliper.internal.LanguageModel;

/** The measure screen's words in Polish; "sto dwadzieścia przecinek pięć" is 120.5. */
public final class PolishGrammar extends Grammar {
    public PolishGrammar() {
        addNumbers(0, 1, "zero", "jeden", "dwa", "trzy", "cztery", "pięć", "sześć", "siedem", "osiem", "dziewięć",
                "dziesięć", "jedenaście", "dwanaście", "trzynaście", "czternaście", "piętnaście", "szesnaście",
                "siedemnaście", "osiemnaście", "dziewiętnaście");
        addNumbers(20, 10, "dwadzieścia", "trzydzieści", "czterdzieści", "pięćdziesiąt", "sześćdziesiąt",
                "siedemdziesiąt", "osiemdziesiąt", "dziewięćdziesiąt");
        // No hundred word is set, so hundreds come only from these entries; "dziewięćset" is 100 +
        // 8 * 100 = 900.
        addNumbers(100, 100, "sto", "dwieście", "trzysta", "czterysta", "pięćset", "sześćset", "siedemset",
                "osiemset", "dziewięćset");
        // The digits after it are read one word each, so "przecinek dwa pięć" adds 0.25.
        decimalPoint = "przecinek";
    }

    @Override
    protected LanguageModel language() {
        return LanguageModel.PL;
    }
}
