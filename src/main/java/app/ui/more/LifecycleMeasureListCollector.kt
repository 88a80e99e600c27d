package app.ui.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dialog.ActionDialogBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment

internal class LifecycleMeasureListCollector(
    val lifecycleOwner: LifecycleOwner,
    private val fragment: HomeMeasureFragment,
    private val adapter: MeasureIdAdapter,
    private val binding: ActionDialogBinding
) {

    /**
     * Collection is cancelled below STARTED and restarted on return, so the adapter gets the
     * current list each time the screen comes back.
     */
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MeasureListUpdater(fragment, adapter, binding).update()
        }
    }
}
