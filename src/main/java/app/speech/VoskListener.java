package app.speech;

import android.os.Handler;
import android.os.Looper;

import org.vosk.android.RecognitionListener;
import org.vosk.android.SpeechService;

import java.io.IOException;

/**
 * Hands Vosk's callbacks (org.vosk.android.RecognitionListener, on the main thread) on to a
 * SpeechListener. The app asks for no timeout, and the words of an unfinished utterance that
 * Vosk gives when it is stopped (onFinalResult) come only as the screen closes, so both are
 * dropped.
 */
public final class VoskListener implements RecognitionListener {
    private final SpeechListener listener;

    private VoskListener(SpeechListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the service listening for the listener and tells the listener so on the main thread;
     * false when the service already listens.
     */
    public static boolean listen(SpeechService service, SpeechListener listener) {
        if (!service.startListening(new VoskListener(listener))) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(listener::onListeningStarted);
        return true;
    }

    @Override
    public void onPartialResult(String hypothesis) {
        listener.onPartialResult(hypothesis);
    }

    @Override
    public void onResult(String hypothesis) {
        listener.onSpeechResult(hypothesis);
    }

    @Override
    public void onFinalResult(String hypothesis) {
    }

    @Override
    public void onError(Exception exception) {
        listener.onError(exception instanceof IOException ? (IOException) exception : new IOException(exception));
    }

    @Override
    public void onTimeout() {
    }
}
