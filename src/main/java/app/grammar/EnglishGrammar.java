/*
 * Fills Grammar's English vocabulary in the constructor and reports ENG as its language.
 */
package app.grammar;

import com.valtator.voicecaliper.internal.LanguageModel;

/** The measure screen's words in English; "one hundred twenty point five" is 120.5. */
public final class EnglishGrammar extends Grammar {
    public EnglishGrammar() {
        // Zero to nineteen each have a word; above that only the tens have words, along with
        // hundred and point, which are set below.
        addNumbers(0, 1, "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
                "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen");
        addNumbers(20, 10, "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety");
        hundred = "hundred";
        decimalPoint = "point";
    }

    @Override
    protected LanguageModel language() {
        return LanguageModel.ENG;
    }
}
