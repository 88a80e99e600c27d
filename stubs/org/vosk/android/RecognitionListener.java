/*
 * Stand-in for org.vosk.android.RecognitionListener of com.alphacephei:vosk-android, which Maven
 * does not serve: the callbacks of SpeechService, run on the main thread. Like the library, the
 * stand-in's SpeechService reports partial and whole results and errors; it asks for no timeout
 * and gives no final result on stop, so it never calls onFinalResult or onTimeout.
 */
package org.vosk.android;

public interface RecognitionListener {
    void onPartialResult(String hypothesis);

    void onResult(String hypothesis);

    void onFinalResult(String hypothesis);

    void onError(Exception exception);

    void onTimeout();
}
