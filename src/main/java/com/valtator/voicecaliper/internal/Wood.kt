/*
 * Unifies standing and lying wood records in one Parcelable value. The companion builders copy a
 * WoodStanding or WoodLying in, set isStanding, and turn a standing height into length.
 * toLyingWood and toStandingWood copy the shared fields back out. writeToParcel fixes a field
 * order that any reader must follow exactly.
 */
package com.valtator.voicecaliper.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valtator.voicecaliper.internal.db.WoodLying
import com.valtator.voicecaliper.internal.db.WoodStanding
import app.parcel.ParcelableCreator
import app.util.ViewUtils

@Keep
data class Wood(
    val woodId: String,
    val diameter: Double,
    val length: Double?,
    val species: String,
    val measureTimestampSec: Long,
    val measureId: String,
    val userId: String,
    val quality: String,
    val dbId: Long,
    val isStanding: Boolean,
    val unitType: UnitType,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wood> = ParcelableCreator(4)

        /** A standing tree as a Wood: its height becomes the length. */
        fun fromStanding(tree: WoodStanding, unitType: UnitType): Wood = Wood(
            tree.woodId, tree.diameter, tree.height, tree.species, tree.measureTimestampSec,
            tree.measureId, tree.userId, tree.quality, tree.id, true, unitType,
        )

        fun fromLying(log: WoodLying, unitType: UnitType): Wood = Wood(
            log.woodId, log.diameter, log.length, log.species, log.measureTimestampSec,
            log.measureId, log.userId, log.quality, log.id, false, unitType,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(woodId)
        out.writeDouble(diameter)
        // A nullable length is written as a 0 or 1 flag, followed by the double only when it is
        // present.
        if (length == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(length)
        }
        out.writeString(species)
        out.writeLong(measureTimestampSec)
        out.writeString(measureId)
        out.writeString(userId)
        out.writeString(quality)
        out.writeLong(dbId)
        // The boolean is written as the int 1 or 0.
        out.writeInt(isStanding.let { standing -> if (standing) 1 else 0 })
        // unitType is written as its name string, so reading it back depends on the same names.
        out.writeString(unitType.name)
    }

    /**
     * Fills WoodLying in the field order the builders read from it, and drops isStanding and
     * unitType.
     */
    fun toLyingWood(): WoodLying {
        return WoodLying(
            woodId,
            diameter,
            length,
            species,
            measureTimestampSec,
            measureId,
            userId,
            quality,
            dbId,
        )
    }

    fun toStandingWood(): WoodStanding {
        return WoodStanding(
            woodId,
            diameter,
            length,
            species,
            measureTimestampSec,
            measureId,
            userId,
            quality,
            dbId,
        )
    }

    fun volumeStr(): String {
        return if (length != null) {
            // This is pi*(d/200)^2*L, the volume of a cylinder. For example, d=40 and L=5 gives
            // pi*0.2, about 0.6283.
            val exactVolume: Double = Math.PI * diameter * diameter * length / 40000.0f
            // Truncates to two decimals instead of rounding, so 0.6283 becomes 0.62 before unit
            // conversion and ViewUtils.round.
            val volume: Double =
                Math.floor(exactVolume * 100).div(100)
            return ViewUtils.round(ViewUtils.convertVolume(volume, unitType)).toString()
        } else {
            // Without a length no volume can be derived, so a placeholder is shown.
            return "--"
        }
    }
}
