/*
 * Measure event carrying the next id, compared by that id alone.
 */
package app.measure;

public final class NextIdValue extends MeasureEvent {
    public final long nextId;

    public NextIdValue(long nextId) {
        this.nextId = nextId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NextIdValue)) return false;
                return this.nextId == ((NextIdValue) other).nextId;
            }

    public final int hashCode() {
        long nextId = this.nextId;
        // Folds the high 32 bits onto the low ones; e.g. nextId 2^32 hashes to 1.
        return (int) (nextId ^ (nextId >>> 32));
    }

    public final String toString() {
        // Labelled NewId in its text form.
        return "NewId(nextId=" + this.nextId + ")";
    }
}
