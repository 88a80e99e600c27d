/*
 * Runs the qualities screen's state collection only while the owner is RESUMED: each resume starts
 * a fresh QualityStateCollector, which is cancelled when the lifecycle falls below RESUMED. The
 * activity launches this as a coroutine body, and the scope argument is ignored.
 */
package app.quality

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import databinding.HomeBinding
import com.valtator.voicecaliper.ui.quality.QualitiesActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Update only while State is RESUMED ignored otherwise
class QualityLifecycleCollector(
        private val owner: LifecycleOwner,
        private val activity: QualitiesActivity,
        private val qualityHandler: QualityListAdapter,
        private val binding: HomeBinding
) : suspend (CoroutineScope) -> Unit {
    /** As the activity starts it: a coroutine body (completion is not used). */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, activity: QualitiesActivity,
                qualityHandler: QualityListAdapter, binding: HomeBinding) : this(owner, activity, qualityHandler, binding)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    /**
     * This does not return until the lifecycle is destroyed, because repeatOnLifecycle only
     * returns then.
     */
    suspend fun collect() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // A new collector on each resume, so no state carries over between runs.
            QualityStateCollector(activity, qualityHandler, binding).collect()
        }
    }
}
