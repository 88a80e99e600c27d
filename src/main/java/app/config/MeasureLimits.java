package app.config;

/**
 * Limits of the measured values. A spoken height or length above maxHeight (metres or feet, as the
 * unit type gives) is refused as a mishearing, as a diameter above 150 is.
 */
public final class MeasureLimits {
    private MeasureLimits() {
    }

    public static final double maxHeight = 100.0;
}
