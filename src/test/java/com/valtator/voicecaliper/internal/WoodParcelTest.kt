/*
 * Writes a Wood and a WoodStanding to a Parcel and reads each back through its CREATOR, expecting
 * an equal object.
 */
package com.valtator.voicecaliper.internal

import android.os.Parcel
import android.os.Parcelable
import com.valtator.voicecaliper.internal.db.WoodStanding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WoodParcelTest {
    private fun <T : Parcelable> throughParcel(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Rewinds to the start so the creator reads what was just written.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // The parcel is recycled in finally, so it is returned to the pool even when reading
            // throws.
            parcel.recycle()
        }
    }

    @Test
    fun aWoodAndATreeComeBackFromAParcel() {
        // A null length is a flag without a value; the fields after it must still line up.
        val wood = Wood("7", 31.5, null, "Pine", 1700000000, "A", "uid", "I", 3, true, UnitType.IMPERIAL)
        assertEquals(wood, throughParcel(wood, Wood.CREATOR))
        val tree = WoodStanding("8", 20.0, 14.5, "Oak", 5, "B", "guest", "II", 4)
        assertEquals(tree, throughParcel(tree, WoodStanding.CREATOR))
    }
}
