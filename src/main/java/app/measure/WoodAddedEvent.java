/*
 * Measure event for an added wood, holding its id, species and diameter as strings plus an
 * optional next wood id. Equality, hashing and the text form cover all four fields.
 */
package app.measure;

import app.util.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class WoodAddedEvent extends MeasureEvent {
    public final String woodId;
    public final String species;
    public final String diameter;
    public final String nextWoodId;

    public WoodAddedEvent(String woodId, String species, String diameter, String nextWoodId) {
        super();
        // Only the first three values are null-checked; nextWoodId may be null.
        Intrinsics.checkNotNullParameter(woodId, "woodId");
        Intrinsics.checkNotNullParameter(species, "species");
        Intrinsics.checkNotNullParameter(diameter, "diameter");
        this.woodId = woodId;
        this.species = species;
        this.diameter = diameter;
        this.nextWoodId = nextWoodId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WoodAddedEvent)) return false;
        WoodAddedEvent that = (WoodAddedEvent) other;
        if (!Intrinsics.areEqual(this.woodId, that.woodId)) return false;
        if (!Intrinsics.areEqual(this.species, that.species)) return false;
        if (!Intrinsics.areEqual(this.diameter, that.diameter)) return false;
        if (!Intrinsics.areEqual(this.nextWoodId, that.nextWoodId)) return false;
        return true;
    }

    public final int hashCode() {
        int result = this.woodId.hashCode();
        // Each line multiplies by 31 at its end so the next field is added onto a shifted total;
        // nextWoodId is added last with no further multiply.
        result = (result * 31 + this.species.hashCode()) * 31;
        result = (result + this.diameter.hashCode()) * 31;
        String nextWoodId = this.nextWoodId;
        // A null nextWoodId adds 0, consistent with areEqual treating two nulls as equal.
        return result + (nextWoodId == null ? 0 : nextWoodId.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WoodAdded(woodId=");
        sb.append(this.woodId);
        sb.append(", species=");
        sb.append(this.species);
        sb.append(", diameter=");
        sb.append(this.diameter);
        sb.append(", nextWoodId=");
        return StringBuilders.finish(sb, this.nextWoodId, ")");
    }
}
