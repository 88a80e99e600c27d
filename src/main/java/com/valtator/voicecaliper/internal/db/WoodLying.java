/*
 * Immutable record of one lying-wood measurement: wood id, diameter, an optional length, species,
 * quality, a timestamp in seconds, measure and user ids, and a row id. It is passed between
 * Android components as a Parcelable. equals, hashCode and toString cover all nine fields in
 * declaration order. length is the only nullable field, so each of these methods handles its null
 * case separately.
 */
package com.valtator.voicecaliper.internal.db;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class WoodLying implements Parcelable {

    public static final Parcelable.Creator<WoodLying> CREATOR = new ParcelableCreator(7);

    public final String woodId;
    public final double diameter;
    /**
     * Null when no length was recorded; equals, hashCode and writeToParcel each handle that case.
     */
    public final Double length;
    public final String species;
    public final long measureTimestampSec;
    public final String measureId;
    public final String userId;
    public final String quality;
    public final long id;

    public WoodLying(String woodId, double diameter, Double length, String species, long measureTimestampSec, String measureId, String userId, String quality, long id) {
        // Every string field is required; a null here throws at construction, so the later methods
        // can dereference them freely.
        Intrinsics.checkNotNullParameter(woodId, "woodId");
        Intrinsics.checkNotNullParameter(species, "species");
        Intrinsics.checkNotNullParameter(measureId, "measureId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(quality, "quality");
        this.woodId = woodId;
        this.diameter = diameter;
        this.length = length;
        this.species = species;
        this.measureTimestampSec = measureTimestampSec;
        this.measureId = measureId;
        this.userId = userId;
        this.quality = quality;
        this.id = id;
    }

    public int hashCode() {
        // Folds the fields in declaration order as hash = hash * 31 + fieldHash; the multiplier
        // after each field is applied before the next field is added.
        int fieldHash = this.woodId.hashCode();
        int partial = (fieldHash * 31 + Double.hashCode(this.diameter)) * 31;
        Double lengthValue = this.length;
        int lengthHash;
        // A null length adds 0, so a record with no length hashes like one whose length hash is 0.
        if (lengthValue == null) {
            lengthHash = 0;
        } else {
            lengthHash = lengthValue.hashCode();
        }

        int hash = partial + lengthHash;
        fieldHash = this.species.hashCode();
        int withSpecies = (hash * 31 + fieldHash) * 31;
        fieldHash = Long.hashCode(this.measureTimestampSec);
        hash = (withSpecies + fieldHash) * 31 + this.measureId.hashCode();
        fieldHash = this.userId.hashCode();
        hash = (hash * 31 + fieldHash) * 31 + this.quality.hashCode();
        return
                hash * 31 + Long.hashCode(this.id);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WoodLying)) {
            return false;
        } else {
            WoodLying lying = (WoodLying) other;
            if (!Intrinsics.areEqual(this.woodId, lying.woodId)) {
                return false;
            } else if (Double.compare(this.diameter, lying.diameter) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.length, lying.length)) {
                return false;
            } else if (!Intrinsics.areEqual(this.species, lying.species)) {
                return false;
            } else if (this.measureTimestampSec != lying.measureTimestampSec) {
                return false;
            } else if (!Intrinsics.areEqual(this.measureId, lying.measureId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, lying.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.quality, lying.quality)) {
                return false;
            } else {
                return this.id == lying.id;
            }
        }
    }

    public String toString() {
        return "WoodLying(woodId=" + this.woodId + ", diameter=" + this.diameter + ", length=" + this.length + ", species=" + this.species + ", measureTimestampSec=" + this.measureTimestampSec + ", measureId=" + this.measureId + ", userId=" + this.userId + ", quality=" + this.quality + ", id=" + this.id + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.woodId);
        out.writeDouble(this.diameter);
        // A presence flag comes first, 0 for null or 1 followed by the value, so the reader knows
        // whether a double follows.
        if (this.length == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.length);
        }

        // The remaining fields follow in declaration order, which CREATOR must read in the same
        // sequence.
        out.writeString(this.species);
        out.writeLong(this.measureTimestampSec);
        out.writeString(this.measureId);
        out.writeString(this.userId);
        out.writeString(this.quality);
        out.writeLong(this.id);
    }
}
