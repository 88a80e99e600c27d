/*
 * Rebuilds the app's parcelled objects. The constructor fixes a kind number, and both
 * createFromParcel and newArray switch on it, so one instance serves a single kind. Java evaluates
 * the arguments of each constructor call left to right, so the reads follow the parcel's field
 * order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtator.voicecaliper.internal.UnitType;
import com.valtator.voicecaliper.internal.Wood;
import com.valtator.voicecaliper.internal.db.CustomSpecies;
import com.valtator.voicecaliper.internal.db.QualityClass;
import com.valtator.voicecaliper.internal.db.WoodLying;
import com.valtator.voicecaliper.internal.db.WoodStanding;

/**
 * One Parcelable.Creator for the app's parcelable kinds: 4 Wood, 5 CustomSpecies, 6 QualityClass,
 * 7 WoodLying, 8 WoodStanding. Each reads back what its writeToParcel writes, in the same order.
 */
@SuppressWarnings("unchecked")
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel in) {
        switch (kind) {
            case 4:
                // The int after the second long is a boolean written as an int, where any nonzero
                // value means true. The unit type comes back by its constant name, and
                // UnitType.valueOf throws IllegalArgumentException on a name that matches no
                // constant.
                return (T) new Wood(in.readString(), in.readDouble(), readOptionalDouble(in), in.readString(),
                        in.readLong(), in.readString(), in.readString(), in.readString(), in.readLong(),
                        in.readInt() != 0, UnitType.valueOf(in.readString()));
            case 5:
                return (T) new CustomSpecies(in.readString(), in.readLong());
            case 6:
                return (T) new QualityClass(in.readString(), in.readLong());
            case 7:
                return (T) new WoodLying(in.readString(), in.readDouble(), readOptionalDouble(in), in.readString(),
                        in.readLong(), in.readString(), in.readString(), in.readString(), in.readLong());
            // Any kind other than 4 to 7, not only 8, falls here and is read as a WoodStanding.
            default:
                return (T) new WoodStanding(in.readString(), in.readDouble(), readOptionalDouble(in), in.readString(),
                        in.readLong(), in.readString(), in.readString(), in.readString(), in.readLong());
        }
    }

    /** The 0/1 flag that writeToParcel puts before an optional double. */
    private static Double readOptionalDouble(Parcel in) {
        // Flag 0 gives null and reads no double, while flag 1 reads the next double. Writer and
        // reader must agree on the flag, or every later field shifts.
        return in.readInt() == 0 ? null : in.readDouble();
    }

    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 4:
                return (T[]) new Wood[size];
            case 5:
                return (T[]) new CustomSpecies[size];
            case 6:
                return (T[]) new QualityClass[size];
            case 7:
                return (T[]) new WoodLying[size];
            // The same fallback as createFromParcel applies here, so the two switches must list
            // the same kinds to stay in step.
            default:
                return (T[]) new WoodStanding[size];
        }
    }
}
