package app.tuning

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * TuningViewModel's start: loads the corrections stored for the phrase (current language) as the
 * sample results, so the screen goes on from what was stored before. Nothing happens without a
 * phrase or with none stored. The continuation is unused.
 */
class LoadPhraseSuspend(
    private val viewModel: TuningViewModel,
    private val phrase: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = phrase?.let { viewModel.localStore.observeCorrections().first()[it] } ?: return
        // Mask 6 keeps the started sample and the readiness, which the screen may have set by now.
        viewModel.resultsState.update { TuningState.copy(it as TuningState, stored, null, false, 6) }
    }
}
