package app.audio;

import app.speech.SpeechListener;
import app.speech.VoskListener;

import org.vosk.Recognizer;
import org.vosk.android.SpeechService;

import java.io.IOException;

/**
 * The tuning screen's recorder of samples: a Vosk SpeechService over the recognizer, which listens
 * to the microphone once its worker thread (SampleThread) has started it, and rests (setPaused)
 * between samples and while the screen is in the background.
 */
public final class SampleRecorder {
    /** The thread that starts the listening; null until the first sample. */
    public Thread worker;
    private final SpeechService service;
    private boolean paused;
    private boolean released;

    public SampleRecorder(Recognizer recognizer, float sampleRate) throws IOException {
        this.service = new SpeechService(recognizer, sampleRate);
    }

    /**
     * Starts the listening for the listener (on the worker thread), resting at once when the
     * recorder was paused first; nothing once it is released.
     */
    public synchronized void startListening(SpeechListener listener) {
        if (!released && VoskListener.listen(service, listener)) {
            service.setPause(paused);
        }
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        service.setPause(paused);
    }

    /** Stops the listening for good, waits for Vosk's thread and frees the microphone. */
    public synchronized void release() {
        released = true;
        service.stop();
        service.shutdown();
    }
}
