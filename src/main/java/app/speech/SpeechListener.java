package app.speech;

import java.io.IOException;

/**
 * What a view model hears from the speech recognition (RecognitionSession, on the measure and the
 * tuning screen), on the main thread: partial and whole results in
 * Vosk's JSON ({"partial" : "..."}, {"text" : "..."}), the start of the listening, and a failure
 * of the microphone.
 */
public interface SpeechListener {
    void onPartialResult(String text);

    void onSpeechResult(String text);

    void onListeningStarted();

    void onError(IOException e);
}
