/*
 * Keeps the dialog's measure-ID list updated while the lifecycle owner is at least STARTED;
 * invoke, the coroutine-body form, just calls collect.
 */
package app.ui.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dialog.LayoutMeasureBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LifecycleMeasureListCollector(
    val lifecycleOwner: LifecycleOwner,
    private val fragment: HomeMeasureFragment,
    private val adapter: MeasureListAdapter,
    private val binding: LayoutMeasureBinding
) : suspend (CoroutineScope) -> Unit {
    /** The form HomeMeasureFragment launches (a coroutine body; the continuation is unused). */
    constructor(lifecycleOwner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeMeasureFragment,
                adapter: MeasureListAdapter, binding: LayoutMeasureBinding) : this(lifecycleOwner, fragment, adapter, binding)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // The block is cancelled when the owner falls below STARTED and rerun with a new
        // MeasureListUpdater on the next start; collect resumes only once the lifecycle is
        // destroyed or the caller is cancelled.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MeasureListUpdater(fragment, adapter, binding).update()
        }
    }
}
