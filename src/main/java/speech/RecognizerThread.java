package speech;

import app.speech.RecognitionSession;
import app.speech.SpeechListener;

/**
 * The recognizer thread of the measure and the tuning screen: started once per RecognitionSession,
 * it starts the session listening for the listener (the screen's view model); Vosk then reads the microphone on
 * a thread of its own.
 */
public final class RecognizerThread extends Thread {
    private final RecognitionSession session;
    private final SpeechListener listener;

    public RecognizerThread(RecognitionSession session, SpeechListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        session.startListening(listener);
    }
}
