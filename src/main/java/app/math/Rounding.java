package app.math;

import app.util.ViewUtils;

/** Rounding of the measured values for the form's fields. */
public final class Rounding {
    private Rounding() {
    }

    /** Two decimals, as the values are shown elsewhere. */
    public static double round(double value) {
        return ViewUtils.round(value);
    }
}
