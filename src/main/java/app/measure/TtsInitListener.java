/*
 * Handles the text-to-speech engine's init callback for a MeasureActivity. It records on the
 * activity whether init succeeded and, only on success, installs a SpeechProgressListener.
 */
package app.measure;

import android.speech.tts.TextToSpeech;

import com.valtator.voicecaliper.ui.measure.MeasureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MeasureActivity activity;

    public  TtsInitListener(MeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onInit(int status) {
        int mode = MeasureActivity.DEFAULT_VALUE;
        MeasureActivity measureActivity = this.activity;
        Intrinsics.checkNotNullParameter(measureActivity, "this$0");
        boolean ready;
        // 0 is TextToSpeech.SUCCESS; any other status, e.g. ERROR (-1), leaves ttsReady false and
        // skips the rest.
        if (status == 0) {
            ready = true;
        } else {
            ready = false;
        }

        measureActivity.ttsReady = ready;
        if (ready) {
            TextToSpeech tts = measureActivity.tts;
            // If tts is still null the listener is skipped, yet pending speech is still passed to
            // speak.
            if (tts != null) {
                tts.setOnUtteranceProgressListener(new SpeechProgressListener(measureActivity));
            }

            // Speak whatever was requested before the engine finished initialising.
            String pending = measureActivity.pendingSpeech;
            if (pending != null) {
                measureActivity.speak(pending, false);
            }
        }

    }
}
