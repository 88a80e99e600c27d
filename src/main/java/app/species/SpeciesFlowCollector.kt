/*
 * Passes the species list flow of the activity's view model to a MeasureListCollector built with
 * 7, the presenter and the renderer, and suspends while collecting.
 */
package app.species

import databinding.HomeBinding
import app.quality.QualityListAdapter
import app.ui.more.MeasureListCollector
import com.valtator.voicecaliper.ui.species.SpeciesActivity

class SpeciesFlowCollector(
    private val activity: SpeciesActivity,
    private val presenter: QualityListAdapter,
    private val renderer: HomeBinding,
) {
    suspend fun collect() {
        activity.viewModel.value.speciesList.collect(MeasureListCollector(7, presenter, renderer))
    }
}
