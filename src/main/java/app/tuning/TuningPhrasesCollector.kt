/*
 * Sends the view model's phrase list state, current value first, to a SectionUpdater for the
 * adapter, with 0.
 */
package app.tuning

import app.measurepreview.WoodListAdapter
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity

class TuningPhrasesCollector(
    private val activity: TuningPhrasesMenuActivity,
    private val adapter: WoodListAdapter,
) {
    suspend fun collect() {
        activity.tuningViewModel().stateFlow.collect(SectionUpdater(adapter, 0))
    }
}
