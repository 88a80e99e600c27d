package app.login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of LoginViewModel.sendEvent: emits the event to the screen. The continuation
 * is unused.
 */
class SendEventCoroutine(
    private val viewModel: LoginViewModel,
    private val event: LoginEvent,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.mutableEvents.emit(event)
}
