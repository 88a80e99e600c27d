/*
 * Event carrying a diameter in the field's unit, which the collector checks against the converted
 * limit before writing it.
 */
package app.measure;

public final class DiameterToSet extends MeasureEvent {
    public final double diameter;

    public DiameterToSet(double diameter) {
        this.diameter = diameter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiameterToSet)) {
            return false;
        }
        // Double.compare makes NaN equal NaN and keeps 0.0 apart from -0.0, which matches
        // Double.hashCode.
        return Double.compare(this.diameter, ((DiameterToSet) other).diameter) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.diameter);
    }

    @Override
    public final String toString() {
        return "DiameterToSet(diameter=" + this.diameter + ")";
    }
}
