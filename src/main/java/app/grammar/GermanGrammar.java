/*
 * Fills the inherited number table with German words and sets the hundred and decimal-point words
 * that Grammar reads. Compound tens and whole hundreds are generated from the unit and tens stems
 * instead of being listed.
 */
package app.grammar;

import com.valtator.voicecaliper.internal.LanguageModel;

/**
 * The measure screen's words in German; "einhundert zwanzig komma fünf" is 120.5, and the tens
 * with units are one word each ("dreiundzwanzig").
 */
public final class GermanGrammar extends Grammar {
    /**
     * These stems use "ein", not "eins", because they only appear inside compounds.
     */
    private static final String[] UNITS = {"ein", "zwei", "drei", "vier", "fünf", "sechs", "sieben", "acht", "neun"};
    private static final String[] TENS = {"zwanzig", "dreißig", "vierzig", "fünfzig", "sechzig", "siebzig", "achtzig",
            "neunzig"};

    public GermanGrammar() {
        addNumbers(0, 1, "null", "eins", "zwei", "drei", "vier", "fünf", "sechs", "sieben", "acht", "neun", "zehn",
                "elf", "zwölf", "dreizehn", "vierzehn", "fünfzehn", "sechzehn", "siebzehn", "achtzehn", "neunzehn");
        addNumbers(20, 10, TENS);
        for (int ten = 0; ten < TENS.length; ten++) {
            for (int unit = 0; unit < UNITS.length; unit++) {
                // Example: unit 2 (drei) with ten 1 (dreißig) gives "dreiunddreißig" = (1 + 2) *
                // 10 + 2 + 1 = 33.
                numbers.put(UNITS[unit] + "und" + TENS[ten], (ten + 2) * 10 + unit + 1);
            }
        }
        for (int unit = 0; unit < UNITS.length; unit++) {
            numbers.put(UNITS[unit] + "hundert", (unit + 1) * 100);
        }
        // A separate "hundert" multiplies the value read before it, so "zwei hundert" gives 2 *
        // 100 = 200.
        hundred = "hundert";
        decimalPoint = "komma";
    }

    @Override
    protected LanguageModel language() {
        return LanguageModel.DE;
    }
}
