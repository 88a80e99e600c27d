package app.ui.more

import com.valtator.voicecaliper.ui.home.MoreFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the More tab's voice-assistant switch (use_assistant_key); launched by SwitchCheckListener
 * 0. The continuation is unused.
 */
class ToggleCoroutine(
    private val fragment: MoreFragment,
    private val enabled: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.localStore.setUseAssistant(enabled)
}

/**
 * Stores the More tab's spoken-feedback switch (hear_feedback_key); launched by
 * SwitchCheckListener 1. The continuation is unused.
 */
class ToggleCoroutine2(
    private val fragment: MoreFragment,
    private val enabled: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.localStore.setHearFeedback(enabled)
}
