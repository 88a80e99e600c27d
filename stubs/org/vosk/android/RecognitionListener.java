/*
 * Stand-in for org.vosk.android.RecognitionListener of com.alphacephei:vosk-android, which Maven
 * does not serve: the callbacks of SpeechService, run on the main thread. onTimeout is here
 * because the app's listeners implement it; no caller asks for a timeout, so nothing calls it.
 */
package org.vosk.android;

public interface RecognitionListener {
    void onPartialResult(String hypothesis);

    void onResult(String hypothesis);

    void onError(Exception exception);

    void onTimeout();
}
