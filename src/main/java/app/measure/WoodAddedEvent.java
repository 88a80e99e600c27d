package app.measure;

public final class WoodAddedEvent extends MeasureEvent {
    public final String woodId;
    public final String species;
    public final String diameter;
    /**
     * nextWoodId is the only field that is not passed through the check the constructor applies to
     * the other three.
     */
    public final String nextWoodId;

    public WoodAddedEvent(String woodId, String species, String diameter, String nextWoodId) {
        super();
        g2.a_2.m(woodId, "woodId");
        g2.a_2.m(species, "species");
        g2.a_2.m(diameter, "diameter");
        this.woodId = woodId;
        this.species = species;
        this.diameter = diameter;
        this.nextWoodId = nextWoodId;
    }

    /**
     * Compares all four fields. The nullable nextWoodId must match too, so a null and a non-null
     * value are not equal.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WoodAddedEvent)) return false;
        WoodAddedEvent that = (WoodAddedEvent) other;
        if (!g2.a_2.c(this.woodId, that.woodId)) return false;
        if (!g2.a_2.c(this.species, that.species)) return false;
        if (!g2.a_2.c(this.diameter, that.diameter)) return false;
        if (!g2.a_2.c(this.nextWoodId, that.nextWoodId)) return false;
        return true;
    }

    public final int hashCode() {
        int result = this.woodId.hashCode();
        result = e.c_2.b(this.species, result * 31, 31);
        result = e.c_2.b(this.diameter, result, 31);
        // hashCode guards nextWoodId against null, and a null value adds 0 to the hash.
        String str = this.nextWoodId;
        return result + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WoodAdded(woodId=");
        sb.append(this.woodId);
        sb.append(", species=");
        sb.append(this.species);
        sb.append(", diameter=");
        sb.append(this.diameter);
        sb.append(", nextWoodId=");
        return A.a_2.k(sb, this.nextWoodId, ")");
    }
}
