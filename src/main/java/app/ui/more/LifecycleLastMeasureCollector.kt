package app.ui.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dialog.ActionDialogBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment

/**
 * Подписка lifecycle-aware: при переходе в STARTED вставляет первый сохранённый ID в lastMeasuresEt.
 */
internal class LifecycleLastMeasureCollector(
    val lifecycleOwner: LifecycleOwner,
    private val fragment: HomeMeasureFragment,
    private val binding: ActionDialogBinding
) {
    suspend fun collect() {
        // The fill runs again on every entry into STARTED, so text typed into the field can be
        // replaced when the screen returns. This suspends until the lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LastMeasureFiller(fragment, binding).fill()
        }
    }
}
