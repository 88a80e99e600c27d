/*
 * Feeds each value of the activity's measure state to a MeasureListCollector that is given the
 * wood list adapter and the activity.
 */
package app.measurepreview

import app.ui.more.MeasureListCollector
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity

// user interface updater
// reacts to state changes
class MeasureStateCollector(
        private val activity: MeasurePreviewActivity,
        private val updater: WoodListAdapter
) {
    suspend fun collect() {
        // This suspends until the flow ends or the calling coroutine is cancelled, as when the
        // lifecycle drops below RESUMED.
        activity.viewModel.measureState.collect(MeasureListCollector(
                5,
                updater,
                activity
        ))
    }
}
