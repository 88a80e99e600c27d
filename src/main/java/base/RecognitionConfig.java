package base;

/**
 * Speech recognition settings: the sample rate (Hz) of the microphone audio that the recognizer
 * takes, 16 kHz, the rate of Vosk's small models.
 */
public final class RecognitionConfig {
    public static final float sampleRate = 16000f;
}
