package app.species

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.home.HomeBinding
import app.quality.QualityListAdapter
import com.valtator.voicecaliper.ui.species.SpeciesActivity

class SpeciesLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: SpeciesActivity,
    private val presenter: QualityListAdapter,
    private val renderer: HomeBinding,
) {
    /**
     * Collection runs only while RESUMED. It restarts with new collectors on each resume and
     * returns once the lifecycle is destroyed.
     */
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SpeciesFlowCollector(activity, presenter, renderer).collect()
        }
    }
}
