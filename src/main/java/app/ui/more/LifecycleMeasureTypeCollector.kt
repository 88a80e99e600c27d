package app.ui.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dialog.LayoutMeasureBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Подписка lifecycle-aware на вид измерения: обновляет заголовок типа, когда Fragment ≥ STARTED.
 */
internal class LifecycleMeasureTypeCollector(
    val lifecycleOwner: LifecycleOwner,
    private val fragment: HomeMeasureFragment,
    private val binding: LayoutMeasureBinding
) : suspend (CoroutineScope) -> Unit {
    /** The form HomeMeasureFragment launches (a coroutine body; the continuation is unused). */
    constructor(lifecycleOwner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeMeasureFragment,
                binding: LayoutMeasureBinding) : this(lifecycleOwner, fragment, binding)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    /**
     * Collection stops below STARTED and restarts on return, so the title is refreshed from the
     * latest AppType each time.
     */
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MeasureTypeCollector(fragment, binding).collect()
        }
    }
}
