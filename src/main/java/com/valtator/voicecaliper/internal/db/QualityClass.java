/*
 * Immutable name-and-id pair for a quality class, passed between Android components as a
 * Parcelable. Equality and hashing use both fields, so the same name with a different id counts as
 * a different value.
 */
package com.valtator.voicecaliper.internal.db;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class QualityClass implements Parcelable {
    public static final Parcelable.Creator<QualityClass> CREATOR = new ParcelableCreator(6);
    public final String name;
    public final long id;

    public QualityClass(String name, long id) {
        // A null name throws here, so equals and hashCode can dereference it without checks.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QualityClass)) {
            return false;
        } else {
            QualityClass qualityClass = (QualityClass) other;
            if (!Intrinsics.areEqual(this.name, qualityClass.name)) {
                return false;
            } else {
                return this.id == qualityClass.id;
            }
        }
    }

    @Override
    public int hashCode() {
        int nameHash = this.name.hashCode();
        // Combines the two fields with multiplier 31, so equal name and id always give equal
        // hashes, matching equals.
        return (nameHash * 31 + Long.hashCode(this.id));
    }

    public String toString() {
        return "QualityClass(name=" + this.name + ", id=" + this.id + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order, name then id, must match the order in which CREATOR reads them back.
        out.writeString(this.name);
        out.writeLong(this.id);
    }
}
