package intents;

import android.content.Context;
import android.content.Intent;

import com.valtator.voicecaliper.internal.LanguageModel;
import com.valtator.voicecaliper.ui.measure.MeasureActivity;

/**
 * The intent that opens MeasureActivity for a measure, with the extras its reader takes:
 * measure_id, measure_time (epoch seconds) and language_key (the LanguageModel's name).
 */
public final class MeasureIntents {
    private MeasureIntents() {
    }

    public static Intent createMeasureIntent(Context context, String measureId, long measureTime, LanguageModel language) {
        Intent intent = new Intent(context, MeasureActivity.class);
        intent.putExtra("measure_id", measureId);
        intent.putExtra("measure_time", measureTime);
        intent.putExtra("language_key", language.name());
        return intent;
    }
}
