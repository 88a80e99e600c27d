/*
 * Measure event pairing a species name with an int position, equal when both match.
 */
package app.measure;

import kotlin.jvm.internal.Intrinsics;

public final class SpeciesPosition extends MeasureEvent {
    public final String name;
    public final int position;

    public SpeciesPosition(String name, int position) {
        super();
        // Rejecting a null name here lets hashCode call name.hashCode without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.position = position;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpeciesPosition)) return false;
        SpeciesPosition that = (SpeciesPosition) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return this.position == that.position;
    }

    public final int hashCode() {
        int result = this.name.hashCode();
        // Uses the 31 multiplier: a name hashing to 1 with position 2 gives 33.
        return Integer.hashCode(this.position) + (result * 31);
    }

    public final String toString() {
        // Its text form uses the label SpeciesToSet.
        return "SpeciesToSet(name=" + this.name + ", position=" + this.position + ")";
    }
}
