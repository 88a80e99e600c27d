/*
 * Turns each emitted list of stored rows into Wood objects in the view model's current unit, then
 * passes the new list on to the delegate.
 */
package app.measurepreview

import com.valtator.voicecaliper.internal.Wood
import com.valtator.voicecaliper.internal.db.WoodLying
import com.valtator.voicecaliper.internal.db.WoodStanding
import kotlinx.coroutines.flow.FlowCollector

// maps stored standing (mode 0) or lying woods into Wood objects in the selected unit
class WoodListMapper(private val delegate: FlowCollector<List<Wood>>,
                     private val settings: MeasurePreviewViewModel,
                     private val mode: Int) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Any mode other than 0 is read as lying woods; the cast is unchecked, so a wrong element
        // type fails only inside map.
        val woods =  when(mode) {
            // unitType is read on every emission, so a unit change applies to the next list.
            0 -> (value as List<WoodStanding>).map { Wood.fromStanding(it, settings.unitType) }
            else -> (value as List<WoodLying>).map { Wood.fromLying(it, settings.unitType) }
        }
        delegate.emit(woods)
    }
}
