package app.config;

/**
 * Limits of the measured values. A spoken height or length above maxHeight metres (328 feet when
 * the form shows feet) is refused as a mishearing, as a diameter above 150 cm (59 inches) is.
 */
public final class MeasureLimits {
    private MeasureLimits() {
    }

    public static final double maxHeight = 100.0;
}
