package app.measure2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity

// Update only while State is RESUMED ignored otherwise
class LifecycleStateCollector(
        private val owner: LifecycleOwner,
        private val activity: MeasurePreviewActivity,
        private val updater: WoodListAdapter
) {
    /**
     * Starts a new collector each time the owner reaches RESUMED and cancels it when the owner
     * drops below. Suspends until the owner is destroyed.
     */
    suspend fun collect() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            MeasureStateCollector(activity, updater).collect()
        }
    }
}
