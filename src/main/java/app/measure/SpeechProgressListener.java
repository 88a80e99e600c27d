/*
 * Keeps the activity's recognition session in step with text-to-speech: listening turns on when an
 * utterance starts and off when it finishes or fails. Each callback skips the session when the
 * activity has none, and logs the event at debug level with the utterance id.
 */
package app.measure;

import android.speech.tts.UtteranceProgressListener;

import app.speech.RecognitionSession;

import com.valtator.voicecaliper.ui.measure.MeasureActivity;

import timber.log.Timber;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final MeasureActivity activity;

    public  SpeechProgressListener(MeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onDone(String utteranceId) {
        RecognitionSession session = this.activity.recognitionSession;
        if (session != null) {
            // Done and error both clear the flag, so a failed utterance does not leave listening
            // on.
            session.setListening(false);
        }

        Timber.Forest logger = Timber.Forest;
        logger.getClass();
        // args is never passed; the utterance id is the single format argument.
        Object[] args = new Object[0];
        logger.d("Speech done: %s", utteranceId);
    }

    @Override
    public  void onError(String utteranceId) {
        RecognitionSession session = this.activity.recognitionSession;
        if (session != null) {
            session.setListening(false);
        }

        Timber.Forest logger = Timber.Forest;
        logger.getClass();
        Object[] args = new Object[0];
        logger.d("Speech failed: %s", utteranceId);
    }

    @Override
    public void onStart(String utteranceId) {
        RecognitionSession session = this.activity.recognitionSession;
        if (session != null) {
            session.setListening(true);
        }

        Timber.Forest logger = Timber.Forest;
        logger.getClass();
        Object[] args = new Object[0];
        logger.d("Speech started: %s", utteranceId);
    }
}
