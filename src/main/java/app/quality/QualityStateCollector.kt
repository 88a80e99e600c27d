/*
 * Passes every value of the qualities view model's state to a MeasureListCollector built with the
 * quality adapter and the screen binding.
 */
package app.quality

import databinding.HomeBinding
import app.ui.more.MeasureListCollector
import com.valtator.voicecaliper.ui.quality.QualitiesActivity

// user interface updater
// reacts to state changes
class QualityStateCollector(
        private val activity: QualitiesActivity,
        private val qualityHandler: QualityListAdapter,
        private val binding: HomeBinding
) {
    suspend fun collect() {
        // viewModel.value is read once, when collection starts.
        activity.viewModel.value.state.collect(MeasureListCollector(
                6,
                qualityHandler,
                binding
        ))
    }
}
