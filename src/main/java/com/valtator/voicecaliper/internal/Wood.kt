package com.valtator.voicecaliper.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valtator.voicecaliper.internal.db.WoodLying
import com.valtator.voicecaliper.internal.db.WoodStanding
import parcel.WoodCreator
import util.ViewUtils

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
        val CREATOR: Parcelable.Creator<Wood> = WoodCreator(4)
    }

    override fun describeContents(): Int = 0

    /**
     * The reading side must consume fields in exactly this order and encoding.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(woodId)
        out.writeDouble(diameter)
        // The 0/1 flag marks whether a length value follows.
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
        out.writeInt(isStanding.let { standing -> if (standing) 1 else 0 })
        // Stored by enum name, so renaming a UnitType constant breaks reading existing parcels.
        out.writeString(unitType.name)
    }

    /**
     * isStanding and unitType are not carried over.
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
            // πd²L/40000 is cylinder volume with diameter divided by 100, e.g. d=30, L=4 gives
            // 0.2827.
            val m: Double = Math.PI * diameter * diameter * length / 40000.0f
            val volume: Double =
                Math.floor(m * 100).div(100)
            return ViewUtils.displayValue(ViewUtils.convertToUnit(volume, unitType)).toString()
        } else {
            return "--"
        }
    }
}
