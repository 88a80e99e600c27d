package screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.more.MeasureListCollector
import app.ui.more.MoreViewModel
import com.valtator.voicecaliper.ui.home.MoreFragment
import databinding.MoreBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The More tab's account part while the tab is at least STARTED: each MoreUiState of the view
 * model sets the status text and shows the logout and subscribe buttons (MeasureListCollector
 * kind 3). The continuation is unused.
 */
class MoreStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: MoreFragment,
    private val binding: MoreBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (fragment.viewModel.value as MoreViewModel).flowWithContext.collect(MeasureListCollector(3, binding, fragment))
        }
    }
}
