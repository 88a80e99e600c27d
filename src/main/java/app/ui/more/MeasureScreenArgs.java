/*
 * Bundles a home measuring fragment with its chosen language model, so the two travel together as
 * one unchanging value.
 */
package app.ui.more;

import com.valtator.voicecaliper.internal.LanguageModel;
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment;

public final class MeasureScreenArgs {
    public final HomeMeasureFragment fragment;
    public final LanguageModel language;

    public MeasureScreenArgs(HomeMeasureFragment fragment, LanguageModel language) {
        this.fragment = fragment;
        this.language = language;
    }
}
