package screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.more.MeasureListAdapter
import app.ui.more.MeasureListCollector
import app.ui.more.HistoryViewModel
import com.valtator.voicecaliper.ui.home.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The history tab's list while the tab is at least STARTED: the measure ids of the view model's
 * pagingData go to the adapter and decide the empty text (MeasureListCollector kind 0). The
 * continuation is unused.
 */
class LifecycleHistoryCollector(
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: HistoryFragment,
    private val adapter: MeasureListAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (fragment.viewModel.value as HistoryViewModel).pagingData.collect(MeasureListCollector(0, fragment, adapter))
        }
    }
}
