package screens

import androidx.lifecycle.LifecycleOwner
import app.ui.more.SwitchCheckListener
import com.valtator.voicecaliper.ui.home.MoreFragment
import databinding.MoreBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The More tab's spoken-feedback switch: a change is stored (SwitchCheckListener 1), and the
 * switch shows the stored hear_feedback_key while the tab is at least STARTED. The continuation is
 * unused.
 */
class MoreAccountCollector(
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: MoreFragment,
    private val binding: MoreBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        lifecycleOwner.showStored(binding.feedbackSwitch, fragment.localStore.getHearFeedback(), SwitchCheckListener(fragment, 1))
}
