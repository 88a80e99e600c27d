package util;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.settings.TuningPhrasesEvent;
import com.valtator.voicecaliper.ui.tuning.TuningActivity;
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity;
import com.valtator.voicecaliper.ui.quality.QualitiesActivity;
import com.valtator.voicecaliper.ui.species.SpeciesActivity;

import app.settings.MoreMenuTarget;

/**
 * The app's own screen openers that the More tab and the tuning menu call.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Opens the screen of a More menu button: the voice-tuning phrase menu, the quality classes or the custom species. */
    public static void openMenuTarget(FragmentActivity activity, MoreMenuTarget target) {
        Class<?> screen;
        switch (target) {
            case ITEM_5:
                screen = TuningPhrasesMenuActivity.class;
                break;
            case ITEM_6:
                screen = QualitiesActivity.class;
                break;
            default:
                screen = SpeciesActivity.class;
        }
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * Opens the sample screen for the phrase that the phrase menu asks to tune (UiStateCollector
     * kind 2): "phrase_key" names the phrase, "language_model" the language whose model it records with.
     */
    public static void setPhrases(TuningPhrasesMenuActivity activity, TuningPhrasesEvent event) {
        Intent intent = new Intent(activity, TuningActivity.class);
        intent.putExtra("phrase_key", event.getPhrase());
        intent.putExtra("language_model", event.getLanguageModel());
        activity.startActivity(intent);
    }
}
