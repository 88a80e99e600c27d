package app.speech;

import org.vosk.Recognizer;
import org.vosk.android.SpeechService;

import java.io.IOException;

/**
 * The speech recognition of the measure and the tuning screen: a Vosk SpeechService over the
 * recognizer, which listens to the microphone once its recognizer thread (speech.RecognizerThread)
 * has started it. It rests for two reasons kept apart: pause (the screen in the background, or on
 * the tuning screen between samples) and setListening (the measure screen's spoken answer, so that
 * the recognizer does not hear the app's own voice); it hears only when neither holds. The TTS callbacks that call setListening come
 * on the engine's thread, so the members are synchronized.
 */
public final class RecognitionSession {
    /** The thread that starts the listening; null until the screen starts one. */
    public Thread recognizerThread;
    /** The microphone, released once the session has stopped. */
    public final Recorder recorder = new Recorder();
    private final SpeechService service;
    private boolean paused;
    private boolean listening;
    private boolean stopped;

    public RecognitionSession(Recognizer recognizer, float sampleRate) throws IOException {
        this.service = new SpeechService(recognizer, sampleRate);
    }

    /**
     * Starts the listening for the listener (on the recognizer thread), resting at once when a
     * reason to rest came first; nothing once the session has stopped.
     */
    public synchronized void startListening(SpeechListener listener) {
        if (!stopped && VoskListener.listen(service, listener)) {
            service.setPause(paused || listening);
        }
    }

    /** The screen goes to the background (true) or comes back (false). */
    public synchronized void pause(boolean paused) {
        this.paused = paused;
        service.setPause(this.paused || listening);
    }

    /** An answer of the app is spoken (true) or has finished or failed (false). */
    public synchronized void setListening(boolean listening) {
        this.listening = listening;
        service.setPause(paused || this.listening);
    }

    /** Stops the listening for good and waits for Vosk's thread; false when none was listening. */
    public synchronized boolean stop() {
        stopped = true;
        return service.stop();
    }

    /** The session's microphone. */
    public final class Recorder {
        /** Frees the microphone (SpeechService.shutdown); the session must have stopped. */
        public void release() {
            service.shutdown();
        }
    }
}
