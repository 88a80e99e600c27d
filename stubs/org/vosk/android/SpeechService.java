/*
 * Stand-in for org.vosk.android.SpeechService of com.alphacephei:vosk-android, which Maven does
 * not serve, with the members of the library's API that the app calls. Like the library's, its
 * private recognizer thread records the microphone through android.media.AudioRecord (16-bit mono
 * PCM at the given rate), hands each chunk to the Recognizer and reports the answers to a
 * RecognitionListener on the main thread; while paused it drops what it records. setPause before
 * startListening does nothing, as in the library; stop() ends the thread without a final result.
 */
package org.vosk.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.vosk.Recognizer;

import java.io.IOException;

public class SpeechService {
    private final Recognizer recognizer;
    private final int bufferSize;
    private final AudioRecord recorder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognizerThread recognizerThread;

    public SpeechService(Recognizer recognizer, float sampleRate) throws IOException {
        this.recognizer = recognizer;
        // a fifth of a second of 16-bit samples per chunk
        this.bufferSize = Math.round(sampleRate * 0.2f) * 2;
        this.recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, (int) sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        if (recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
            recorder.release();
            throw new IOException("Failed to initialize recorder. Microphone might be already in use.");
        }
    }

    /** Starts listening on a new thread; false when one is already listening. */
    public boolean startListening(RecognitionListener listener) {
        if (recognizerThread != null) {
            return false;
        }
        recognizerThread = new RecognizerThread(listener);
        recognizerThread.start();
        return true;
    }

    /** Stops the thread and waits for it; false when none was running. */
    public boolean stop() {
        RecognizerThread thread = recognizerThread;
        if (thread == null) {
            return false;
        }
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recognizerThread = null;
        return true;
    }

    public void setPause(boolean paused) {
        if (recognizerThread != null) {
            recognizerThread.paused = paused;
        }
    }

    /** Frees the microphone. */
    public void shutdown() {
        recorder.release();
    }

    private final class RecognizerThread extends Thread {
        private final RecognitionListener listener;
        private volatile boolean paused;
        private volatile boolean stopped;

        RecognizerThread(RecognitionListener listener) {
            this.listener = listener;
        }

        @Override
        public void interrupt() {
            stopped = true;
            super.interrupt();
        }

        @Override
        public void run() {
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                IOException error = new IOException("Failed to start recording. Microphone might be already in use.");
                mainHandler.post(() -> listener.onError(error));
                return;
            }
            byte[] buffer = new byte[bufferSize];
            String lastPartial = null;
            while (!stopped) {
                int read = recorder.read(buffer, 0, buffer.length);
                if (stopped) {
                    break;
                }
                if (read < 0) {
                    IOException error = new IOException("Error reading from the microphone: " + read);
                    mainHandler.post(() -> listener.onError(error));
                    break;
                }
                if (paused) {
                    continue;
                }
                if (recognizer.acceptWaveForm(buffer, read)) {
                    String result = recognizer.getResult();
                    mainHandler.post(() -> listener.onResult(result));
                    lastPartial = null;
                } else {
                    // the same partial answer is reported once
                    String partial = recognizer.getPartialResult();
                    if (!partial.equals(lastPartial)) {
                        lastPartial = partial;
                        mainHandler.post(() -> listener.onPartialResult(partial));
                    }
                }
            }
            recorder.stop();
        }
    }
}
