package app.measurepreview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity

// Update only while State is RESUMED ignored otherwise
class LifecycleStateCollector(
        private val owner: LifecycleOwner,
        private val activity: MeasurePreviewActivity,
        private val updater: WoodListAdapter
) : suspend (CoroutineScope) -> Unit {
    /** As the activity starts it: a coroutine body (completion is not used). */
    constructor(owner: LifecycleOwner, completion: Continuation<*>?, activity: MeasurePreviewActivity, updater: WoodListAdapter) :
            this(owner, activity, updater)

    override suspend fun invoke(scope: CoroutineScope) = collect()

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
