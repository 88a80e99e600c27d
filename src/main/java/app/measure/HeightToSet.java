/*
 * Event carrying a height in the field's unit; equality uses Double.compare, so NaN equals NaN and
 * 0.0 differs from -0.0, which matches Double.hashCode.
 */
package app.measure;

public final class HeightToSet extends MeasureEvent {
    public final double height;

    public HeightToSet(double height) {
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeightToSet)) {
            return false;
        }
        return Double.compare(this.height, ((HeightToSet) other).height) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return "HeightToSet(height=" + this.height + ")";
    }
}
