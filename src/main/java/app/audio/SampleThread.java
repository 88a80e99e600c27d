package app.audio;

import app.speech.SpeechListener;

/**
 * The tuning screen's worker thread: started once per SampleRecorder, at the first sample, it
 * starts the recorder listening for the listener (the screen's view model); Vosk then reads the
 * microphone on a thread of its own.
 */
public final class SampleThread extends Thread {
    private final SampleRecorder recorder;
    private final SpeechListener listener;

    public SampleThread(SampleRecorder recorder, SpeechListener listener) {
        this.recorder = recorder;
        this.listener = listener;
    }

    @Override
    public void run() {
        recorder.startListening(listener);
    }
}
