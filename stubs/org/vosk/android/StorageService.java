/*
 * Stand-in for org.vosk.android.StorageService of com.alphacephei:vosk-android, which Maven does
 * not serve: only the callback type of its unpack job (speech.UnpackTask, where the app runs that
 * job on its own executor).
 */
package org.vosk.android;

public class StorageService {
    public interface Callback<R> {
        void onComplete(R result);
    }
}
