package app.ui.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dialog.LayoutMeasureBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Подписка lifecycle-aware: при переходе в STARTED вставляет первый сохранённый ID в lastMeasuresEt.
 */
internal class LifecycleLastMeasureCollector(
    val lifecycleOwner: LifecycleOwner,
    private val fragment: HomeMeasureFragment,
    private val binding: LayoutMeasureBinding
) : suspend (CoroutineScope) -> Unit {
    /** The form HomeMeasureFragment launches (a coroutine body; the continuation is unused). */
    constructor(lifecycleOwner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeMeasureFragment,
                binding: LayoutMeasureBinding) : this(lifecycleOwner, fragment, binding)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // The fill runs again on every entry into STARTED, so text typed into the field can be
        // replaced when the screen returns. This suspends until the lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LastMeasureFiller(fragment, binding).fill()
        }
    }
}
