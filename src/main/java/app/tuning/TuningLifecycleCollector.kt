/*
 * Collects the phrase list state only while resumed. repeatOnLifecycle starts a new
 * TuningPhrasesCollector on each resume and cancels it below RESUMED, and collect suspends until
 * the lifecycle is destroyed.
 */
package app.tuning

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.measurepreview.WoodListAdapter
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity

class TuningLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: TuningPhrasesMenuActivity,
    private val adapter: WoodListAdapter,
) {
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            TuningPhrasesCollector(activity, adapter).collect()
        }
    }
}
