/*
 * Collects the view model's modelSource corrections flow into a SectionUpdater for the adapter
 * with 1, and suspends while collection runs.
 */
package app.tuning

import app.measurepreview.WoodListAdapter
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity

class TuningFeedbackCollector(
    private val activity: TuningPhrasesMenuActivity,
    private val adapter: WoodListAdapter,
) {
    suspend fun collect() {
        activity.tuningViewModel().modelSource.collect(
            SectionUpdater(adapter, 1)
        )
    }
}
