package app.ui.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dialog.ActionDialogBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment

/**
 * Подписка lifecycle-aware на вид измерения: обновляет заголовок типа, когда Fragment ≥ STARTED.
 */
internal class LifecycleMeasureTypeCollector(
    val lifecycleOwner: LifecycleOwner,
    private val fragment: HomeMeasureFragment,
    private val binding: ActionDialogBinding
) {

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
