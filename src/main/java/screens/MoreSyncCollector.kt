package screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.more.SwitchCheckListener
import com.valtator.voicecaliper.ui.home.MoreFragment
import databinding.MoreBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The More tab's voice-assistant switch: a change is stored (SwitchCheckListener 0), and the
 * switch shows the stored use_assistant_key while the tab is at least STARTED. The continuation is
 * unused.
 */
class MoreSyncCollector(
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?,
    private val fragment: MoreFragment,
    private val binding: MoreBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val switch = binding.assistantSwitch
        val listener = SwitchCheckListener(fragment, 0)
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.localStore.getUseAssistant().collect {
                // Showing the stored value is not a change to store.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = it
                switch.setOnCheckedChangeListener(listener)
            }
        }
    }
}
