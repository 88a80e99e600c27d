package app.tuning

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by TuningViewModel.onResult: tells the screen that a sample was heard (Unit on
 * phraseState), and TuningActivity pauses its recorder until the next sample is started. With no
 * screen collecting, the signal is dropped. The continuation is unused.
 */
class CollectContinuation(
    private val viewModel: TuningViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.phraseState.emit(Unit)
}
