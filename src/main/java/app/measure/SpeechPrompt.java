package app.measure;

/**
 * A prompt of the Kotlin screen's speech channel (MeasureViewModel.currentSpeech): the id names its
 * text and data is the number the text shows.
 */
public final class SpeechPrompt {
    public final String id;
    public final double data;

    public SpeechPrompt(String id, double data) {
        this.id = id;
        this.data = data;
    }
}
