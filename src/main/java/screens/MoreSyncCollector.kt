package screens

import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.more.SwitchCheckListener
import com.valtator.voicecaliper.ui.home.MoreFragment
import databinding.MoreBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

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
    override suspend fun invoke(scope: CoroutineScope) =
        lifecycleOwner.showStored(binding.assistantSwitch, fragment.localStore.getUseAssistant(), SwitchCheckListener(fragment, 0))
}

/**
 * Shows the stored value in the switch while the owner is at least STARTED; a change by the user
 * is stored by listener (showing the stored value is not a change to store).
 */
internal suspend fun LifecycleOwner.showStored(
    switch: CompoundButton,
    stored: Flow<Boolean>,
    listener: CompoundButton.OnCheckedChangeListener
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stored.collect {
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = it
            switch.setOnCheckedChangeListener(listener)
        }
    }
}
