/*
 * Stand-in for org.vosk.android.SpeechService of com.alphacephei:vosk-android, which Maven does
 * not serve. Its RecognizerThread records the microphone through android.media.AudioRecord
 * (16-bit mono PCM at the given rate), hands each chunk to the Recognizer and reports the answers
 * to a RecognitionListener on the main thread; while paused it drops what it records. The app
 * starts the thread and releases the recorder itself, so recognizerThread and recorder are open.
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
    public final AudioRecord recorder;
    public Thread recognizerThread;
    private final Recognizer recognizer;
    private final int bufferSize;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean paused;

    public SpeechService(Recognizer recognizer, float sampleRate) throws IOException {
        this.recognizer = recognizer;
        // a fifth of a second of 16-bit samples per chunk
        this.bufferSize = Math.round(sampleRate * 0.2f) * 2;
        this.recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, (int) sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        if (recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
            recorder.release();
            throw new IOException("Failed to open the microphone");
        }
    }

    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /** Stops the thread and waits for it; false when none was running. */
    public boolean stop() {
        Thread thread = recognizerThread;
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

    public static final class RecognizerThread extends Thread {
        private final SpeechService service;
        private final RecognitionListener listener;
        private volatile boolean stopped;

        public RecognizerThread(SpeechService service, RecognitionListener listener) {
            this.service = service;
            this.listener = listener;
        }

        @Override
        public void interrupt() {
            stopped = true;
            super.interrupt();
        }

        @Override
        public void run() {
            AudioRecord recorder = service.recorder;
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                IOException error = new IOException("Failed to start recording: the microphone may be in use");
                service.mainHandler.post(() -> listener.onError(error));
                return;
            }
            byte[] buffer = new byte[service.bufferSize];
            String lastPartial = null;
            while (!stopped) {
                int read = recorder.read(buffer, 0, buffer.length);
                if (stopped) {
                    break;
                }
                if (read < 0) {
                    IOException error = new IOException("Error reading from the microphone: " + read);
                    service.mainHandler.post(() -> listener.onError(error));
                    break;
                }
                if (service.paused) {
                    continue;
                }
                if (service.recognizer.acceptWaveForm(buffer, read)) {
                    String result = service.recognizer.getResult();
                    service.mainHandler.post(() -> listener.onResult(result));
                    lastPartial = null;
                } else {
                    // the same partial answer is reported once
                    String partial = service.recognizer.getPartialResult();
                    if (!partial.equals(lastPartial)) {
                        lastPartial = partial;
                        service.mainHandler.post(() -> listener.onPartialResult(partial));
                    }
                }
            }
            recorder.stop();
        }
    }
}
