/*
 * Each invoke passes CorrectionPhrases.class to a on a newly built J1.B_2 and returns that result.
 * Nothing is cached between calls; INSTANCE is the shared zero-argument instance.
 */
package app.settings;

import com.valtator.voicecaliper.internal.CorrectionPhrases;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CorrectionPhrasesProvider extends Lambda implements Function0 {
    public static final CorrectionPhrasesProvider INSTANCE = new CorrectionPhrasesProvider(0);

    public CorrectionPhrasesProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new J1.B_2(new e.j_2()).a(CorrectionPhrases.class);
    }
}
